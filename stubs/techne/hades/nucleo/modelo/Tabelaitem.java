// Stand-in for the Hades module class techne.hades.nucleo.modelo.Tabelaitem (not served by any
// registry): an item of a Hades code table (HD_TABELAITEM), keyed by table name and item code.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "HD_TABELAITEM")
public class Tabelaitem implements Serializable {

	private static final long serialVersionUID = 1L;

	private TabelaitemId id;
	private String descr;

	public Tabelaitem() {
	}

	public Tabelaitem(TabelaitemId id, String descr) {
		this.id = id;
		this.descr = descr;
	}

	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "tabela", column = @Column(name = "TABELA", nullable = false, length = 20)),
		@AttributeOverride(name = "item", column = @Column(name = "ITEM", nullable = false, length = 40)) })
	public TabelaitemId getId() {
		return this.id;
	}

	public void setId(TabelaitemId id) {
		this.id = id;
	}

	@Column(name = "DESCR", length = 180)
	public String getDescr() {
		return this.descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
