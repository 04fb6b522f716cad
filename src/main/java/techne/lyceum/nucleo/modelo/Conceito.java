/*
 * Maps one row of LY_CONCEITO as a JPA entity whose annotations sit on the getters, so the
 * provider reads and writes its state through these accessors. The row is identified by the
 * embedded ConceitoId pair of GRUPO and CONCEITO. The GrupoConceito link reuses the GRUPO column
 * read-only, and the FidelidadeParamConceito set is the inverse side of a relationship owned by
 * those entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

/**
 * Representa a tabela LY_CONCEITO responsável por definir um conceito para um
 * grupo de conceitos.
 * 
 */
@Entity
@Table(name = "LY_CONCEITO")
public class Conceito implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConceitoId id;
	private GrupoConceito grupoConceito;
	private BigDecimal nota;
	private String descricao;
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	/**
	 * Starts as an empty set, so a concept built with the no-argument or five-argument constructor
	 * can be iterated without a null check. The seven-argument constructor replaces it with
	 * whatever set is passed, null included.
	 */
	private Set<FidelidadeParamConceito> fidelidadeParamConceitos = new HashSet<FidelidadeParamConceito>(0);

	public Conceito() {
	}

	public Conceito(ConceitoId id, GrupoConceito grupoConceito, BigDecimal nota, BigDecimal valorMinimo,
			BigDecimal valorMaximo) {
		this.id = id;
		this.grupoConceito = grupoConceito;
		this.nota = nota;
		this.valorMinimo = valorMinimo;
		this.valorMaximo = valorMaximo;
	}

	public Conceito(ConceitoId id, GrupoConceito grupoConceito, BigDecimal nota, String descricao,
			BigDecimal valorMinimo, BigDecimal valorMaximo, Set<FidelidadeParamConceito> fidelidadeParamConceitos) {
		this.id = id;
		this.grupoConceito = grupoConceito;
		this.nota = nota;
		this.descricao = descricao;
		this.valorMinimo = valorMinimo;
		this.valorMaximo = valorMaximo;
		this.fidelidadeParamConceitos = fidelidadeParamConceitos;
	}

	/**
	 * Both key columns are required, with GRUPO limited to 20 characters and CONCEITO to 15. The
	 * names grupo and conceito must match ConceitoId's property names for these overrides to
	 * apply.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
			@AttributeOverride(name = "conceito", column = @Column(name = "CONCEITO", nullable = false, length = 15)) })
	public ConceitoId getId() {
		return this.id;
	}

	public void setId(ConceitoId id) {
		this.id = id;
	}

	/**
	 * GRUPO is neither insertable nor updatable here, so the stored group comes from the id.
	 * Changing the GrupoConceito reference alone does not change the row's group.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO", nullable = false, insertable = false, updatable = false)
	public GrupoConceito getGrupoConceito() {
		return this.grupoConceito;
	}

	public void setGrupoConceito(GrupoConceito grupoConceito) {
		this.grupoConceito = grupoConceito;
	}

	/**
	 * Precision 7 with scale 4 leaves three digits before the decimal point, so the largest
	 * storable value is 999.9999. VALOR_MINIMO and VALOR_MAXIMO below have the same limits.
	 */
	@Column(name = "NOTA", nullable = false, precision = 7, scale = 4)
	public BigDecimal getNota() {
		return this.nota;
	}

	public void setNota(BigDecimal nota) {
		this.nota = nota;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "VALOR_MINIMO", nullable = false, precision = 7, scale = 4)
	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	@Column(name = "VALOR_MAXIMO", nullable = false, precision = 7, scale = 4)
	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	/**
	 * mappedBy makes this the non-owning side: the join is held by the "conceito" property of
	 * FidelidadeParamConceito. Adding to or removing from this set alone writes nothing to the
	 * database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "conceito")
	public Set<FidelidadeParamConceito> getFidelidadeParamConceitos() {
		return this.fidelidadeParamConceitos;
	}

	public void setFidelidadeParamConceitos(Set<FidelidadeParamConceito> fidelidadeParamConceitos) {
		this.fidelidadeParamConceitos = fidelidadeParamConceitos;
	}

}
