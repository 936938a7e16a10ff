/*
 * Plain holder for a track: URL, title, artist, album id and checked flag.
 */
package asia.hd.baby.model;

public class MusicData {
	public String Url;
	public String Title;
	public String Artist;
	public long album_id;
	public boolean ischecked;
}
