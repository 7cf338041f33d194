package id.com.zallazo.arianagrandewallpaper.about

/**
 * Data class untuk satu baris isi halaman About.
 * @property title Judul baris
 * @property description Keterangan baris
 * @property icon ID resource drawable untuk ikon baris
 */

data class About(val title: String, val description: String, val icon: Int)
