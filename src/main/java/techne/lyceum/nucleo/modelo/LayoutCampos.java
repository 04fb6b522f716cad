/*
 * Maps one row of LY_LAYOUT_CAMPOS to an object: a field inside a record of a layout, identified
 * by the composite key LayoutCamposId (layout, registro, campo). The parent LayoutRegistros is
 * reached through the LAYOUT and REGISTRO columns, which are also part of the key. The mapping
 * annotations sit on the getters, so JPA reads and writes the state through these accessors rather
 * than through the fields directly. All value columns are declared not null, so every property
 * must be set before the row is inserted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LAYOUT_CAMPOS")
public class LayoutCampos implements Serializable {

	private static final long serialVersionUID = 1L;
	private LayoutCamposId id;
	private LayoutRegistros layoutRegistros;
	private short seq;
	private short posicaoInicial;
	private short tamanho;
	private String edicao;
	private String valorConstante;

	public LayoutCampos() {
	}

	public LayoutCampos(LayoutCamposId id, LayoutRegistros layoutRegistros, short seq, short posicaoInicial,
			short tamanho, String edicao, String valorConstante) {
		this.id = id;
		this.layoutRegistros = layoutRegistros;
		this.seq = seq;
		this.posicaoInicial = posicaoInicial;
		this.tamanho = tamanho;
		this.edicao = edicao;
		this.valorConstante = valorConstante;
	}

	/**
	 * The overrides pin each key part to its column name, length and not-null rule. LAYOUT and
	 * REGISTRO are named again by the join below, so the same two columns serve both the key and
	 * the link to the parent.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "layout", column = @Column(name = "LAYOUT", nullable = false, length = 15)),
			@AttributeOverride(name = "registro", column = @Column(name = "REGISTRO", nullable = false, length = 15)),
			@AttributeOverride(name = "campo", column = @Column(name = "CAMPO", nullable = false, length = 50)) })
	public LayoutCamposId getId() {
		return this.id;
	}

	public void setId(LayoutCamposId id) {
		this.id = id;
	}

	/**
	 * The join columns are marked insertable=false and updatable=false because the id already
	 * writes LAYOUT and REGISTRO. As a result, pointing layoutRegistros at another parent without
	 * changing the id has no effect on the stored row. With lazy fetch, the parent is loaded on
	 * first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "LAYOUT", referencedColumnName = "LAYOUT", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "REGISTRO", referencedColumnName = "REGISTRO", nullable = false, insertable = false, updatable = false) })
	public LayoutRegistros getLayoutRegistros() {
		return this.layoutRegistros;
	}

	public void setLayoutRegistros(LayoutRegistros layoutRegistros) {
		this.layoutRegistros = layoutRegistros;
	}

	/**
	 * Precision 3 limits the stored value to 999, even though a short can hold up to 32767.
	 * POSICAO_INICIAL and TAMANHO below follow the same limit.
	 */
	@Column(name = "SEQ", nullable = false, precision = 3, scale = 0)
	public short getSeq() {
		return this.seq;
	}

	public void setSeq(short seq) {
		this.seq = seq;
	}

	@Column(name = "POSICAO_INICIAL", nullable = false, precision = 3, scale = 0)
	public short getPosicaoInicial() {
		return this.posicaoInicial;
	}

	public void setPosicaoInicial(short posicaoInicial) {
		this.posicaoInicial = posicaoInicial;
	}

	@Column(name = "TAMANHO", nullable = false, precision = 3, scale = 0)
	public short getTamanho() {
		return this.tamanho;
	}

	public void setTamanho(short tamanho) {
		this.tamanho = tamanho;
	}

	@Column(name = "EDICAO", nullable = false, length = 20)
	public String getEdicao() {
		return this.edicao;
	}

	public void setEdicao(String edicao) {
		this.edicao = edicao;
	}

	/**
	 * No length is given, so the provider's default string length applies. A null value fails on
	 * insert because the column is not null.
	 */
	@Column(name = "VALOR_CONSTANTE", nullable = false)
	public String getValorConstante() {
		return this.valorConstante;
	}

	public void setValorConstante(String valorConstante) {
		this.valorConstante = valorConstante;
	}

}
