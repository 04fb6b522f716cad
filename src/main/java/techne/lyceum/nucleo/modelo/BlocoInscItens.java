/*
 * Maps LY_BLOCO_INSC_ITENS rows: a numeric id, the owning BlocoInscOnline, the item text and a
 * one-character obrigatorio flag, along with the inverse collection of BlocoInscItensOfertado
 * rows. The table-level unique constraint on ID_BLOCO_INSC_ONLINE and ITEM means one
 * BlocoInscOnline cannot hold the same item twice. JPA applies that constraint only when it
 * generates the schema.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "LY_BLOCO_INSC_ITENS", uniqueConstraints = @UniqueConstraint(columnNames = {
		"ID_BLOCO_INSC_ONLINE", "ITEM" }))
public class BlocoInscItens implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idBlocoInscItens;
	private BlocoInscOnline blocoInscOnline;
	private String item;
	private char obrigatorio;
	// Starts as an empty HashSet, so instances built by the no-arg or four-argument constructor
	// never return a null collection.
	private Set<BlocoInscItensOfertado> blocoInscItensOfertados = new HashSet<BlocoInscItensOfertado>(
			0);

	public BlocoInscItens() {
	}

	public BlocoInscItens(long idBlocoInscItens,
			BlocoInscOnline blocoInscOnline, String item, char obrigatorio) {
		this.idBlocoInscItens = idBlocoInscItens;
		this.blocoInscOnline = blocoInscOnline;
		this.item = item;
		this.obrigatorio = obrigatorio;
	}

	// Keeps the given set itself in place of the empty default. Passing null leaves the collection
	// null.
	public BlocoInscItens(long idBlocoInscItens,
			BlocoInscOnline blocoInscOnline, String item, char obrigatorio,
			Set<BlocoInscItensOfertado> blocoInscItensOfertados) {
		this.idBlocoInscItens = idBlocoInscItens;
		this.blocoInscOnline = blocoInscOnline;
		this.item = item;
		this.obrigatorio = obrigatorio;
		this.blocoInscItensOfertados = blocoInscItensOfertados;
	}

	@Id
	@Column(name = "ID_BLOCO_INSC_ITENS", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdBlocoInscItens() {
		return this.idBlocoInscItens;
	}

	public void setIdBlocoInscItens(long idBlocoInscItens) {
		this.idBlocoInscItens = idBlocoInscItens;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_BLOCO_INSC_ONLINE", nullable = false)
	public BlocoInscOnline getBlocoInscOnline() {
		return this.blocoInscOnline;
	}

	public void setBlocoInscOnline(BlocoInscOnline blocoInscOnline) {
		this.blocoInscOnline = blocoInscOnline;
	}

	@Column(name = "ITEM", nullable = false, length = 40)
	public String getItem() {
		return this.item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	public char getObrigatorio() {
		return this.obrigatorio;
	}

	public void setObrigatorio(char obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	// Because of mappedBy, BlocoInscItensOfertado.blocoInscItens owns the relation. Adding or
	// removing elements here writes nothing by itself, so set that field on each element as well.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "blocoInscItens")
	public Set<BlocoInscItensOfertado> getBlocoInscItensOfertados() {
		return this.blocoInscItensOfertados;
	}

	public void setBlocoInscItensOfertados(
			Set<BlocoInscItensOfertado> blocoInscItensOfertados) {
		this.blocoInscItensOfertados = blocoInscItensOfertados;
	}

}
