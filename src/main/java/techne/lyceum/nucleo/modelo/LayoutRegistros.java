/*
 * Maps LY_LAYOUT_REGISTROS: one record inside a layout, keyed by LayoutRegistrosId (layout,
 * registro). It links to its Layout through the LAYOUT key column, read-only. It also exposes the
 * LayoutCampos rows that point back at it through their own LAYOUT and REGISTRO columns. Both
 * links are lazy, so they must be accessed while the persistence context is open.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LAYOUT_REGISTROS")
public class LayoutRegistros implements Serializable {

	private static final long serialVersionUID = 1L;
	private LayoutRegistrosId id;
	private Layout layout;
	private short ordem;
	private String tipo;
	private char transacao;
	private char ativado;
	/**
	 * The set starts empty, so objects built with the shorter constructor can add fields without a
	 * null check. The longer constructor replaces it with whatever set the caller passes, and that
	 * set may be null.
	 */
	private Set<LayoutCampos> layoutCamposes = new HashSet<LayoutCampos>(0);

	public LayoutRegistros() {
	}

	public LayoutRegistros(LayoutRegistrosId id, Layout layout, short ordem, String tipo, char transacao, char ativado) {
		this.id = id;
		this.layout = layout;
		this.ordem = ordem;
		this.tipo = tipo;
		this.transacao = transacao;
		this.ativado = ativado;
	}

	/**
	 * The given set is kept by reference. Later changes the caller makes to it are visible through
	 * getLayoutCamposes.
	 */
	public LayoutRegistros(LayoutRegistrosId id, Layout layout, short ordem, String tipo, char transacao, char ativado,
			Set<LayoutCampos> layoutCamposes) {
		this.id = id;
		this.layout = layout;
		this.ordem = ordem;
		this.tipo = tipo;
		this.transacao = transacao;
		this.ativado = ativado;
		this.layoutCamposes = layoutCamposes;
	}

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "layout", column = @Column(name = "LAYOUT", nullable = false, length = 15)),
			@AttributeOverride(name = "registro", column = @Column(name = "REGISTRO", nullable = false, length = 15)) })
	public LayoutRegistrosId getId() {
		return this.id;
	}

	public void setId(LayoutRegistrosId id) {
		this.id = id;
	}

	/**
	 * LAYOUT is also part of the id, so this join is read-only. The stored layout follows
	 * id.layout, not this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LAYOUT", nullable = false, insertable = false, updatable = false)
	public Layout getLayout() {
		return this.layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "TIPO", nullable = false, length = 15)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "TRANSACAO", nullable = false, length = 1)
	public char getTransacao() {
		return this.transacao;
	}

	public void setTransacao(char transacao) {
		this.transacao = transacao;
	}

	@Column(name = "ATIVADO", nullable = false, length = 1)
	public char getAtivado() {
		return this.ativado;
	}

	public void setAtivado(char ativado) {
		this.ativado = ativado;
	}

	/**
	 * mappedBy puts ownership of the link on LayoutCampos.layoutRegistros. That side is itself
	 * read-only, so a field belongs to this record only if its id carries the same layout and
	 * registro. Adding to this set alone stores nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "layoutRegistros")
	public Set<LayoutCampos> getLayoutCamposes() {
		return this.layoutCamposes;
	}

	public void setLayoutCamposes(Set<LayoutCampos> layoutCamposes) {
		this.layoutCamposes = layoutCamposes;
	}

}
