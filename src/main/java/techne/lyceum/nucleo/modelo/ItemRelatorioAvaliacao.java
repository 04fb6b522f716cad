/*
 * Maps a single-column table whose only value, the 20-character ITEM code, is also its primary
 * key. There is no generator, so the caller assigns the code before persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Item de relatorio de avaliacao. */
@Entity
@Table(name = "LY_ITEM_RELATORIO_AVALIACAO")
public class ItemRelatorioAvaliacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String item;

	public ItemRelatorioAvaliacao() {
	}

	@Id
	@Column(name = "ITEM", unique = true, nullable = false, length = 20)
	public String getItem() {
		return this.item;
	}

	public void setItem(String item) {
		this.item = item;
	}
}
