/*
 * Maps one row of LY_CH_CATEGORIA as a JPA entity keyed by a numeric id that the caller assigns.
 * Each row links a lazily loaded Funcao to a categoriaDocente, a count, two one-character flags
 * and two decimal amounts. All mapping annotations sit on the getters, so JPA reads and writes
 * state through these accessors. Every mapped column is declared not null, and the primitive
 * fields hold 0 or the zero char until they are set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CH_CATEGORIA")
public class ChCategoria implements Serializable {
	private static final long serialVersionUID = 1L;
	private long idChFuncaoDocente;
	private Funcao funcao;
	private String categoriaDocente;
	private long nrMatriculas;
	private char readaptado;
	private char glp;
	private BigDecimal chSemanalTotal;
	private BigDecimal chSemanalEfetiva;

	public ChCategoria() {
	}

	/**
	 * Fills every column at once, including the id, which has no generator and so must already be
	 * unique when the entity is persisted.
	 */
	public ChCategoria(long idChFuncaoDocente, Funcao funcao, String categoriaDocente, long nrMatriculas,
			char readaptado, char glp, BigDecimal chSemanalTotal, BigDecimal chSemanalEfetiva) {
		this.idChFuncaoDocente = idChFuncaoDocente;
		this.funcao = funcao;
		this.categoriaDocente = categoriaDocente;
		this.nrMatriculas = nrMatriculas;
		this.readaptado = readaptado;
		this.glp = glp;
		this.chSemanalTotal = chSemanalTotal;
		this.chSemanalEfetiva = chSemanalEfetiva;
	}

	@Id
	@Column(name = "ID_CH_FUNCAO_DOCENTE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdChFuncaoDocente() {
		return this.idChFuncaoDocente;
	}

	public void setIdChFuncaoDocente(long idChFuncaoDocente) {
		this.idChFuncaoDocente = idChFuncaoDocente;
	}

	/**
	 * Loaded lazily, so the Funcao returned may be an unloaded proxy that is filled on first
	 * access. The FUNCAO column must always hold a value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO", nullable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	@Column(name = "CATEGORIA_DOCENTE", nullable = false, length = 100)
	public String getCategoriaDocente() {
		return this.categoriaDocente;
	}

	public void setCategoriaDocente(String categoriaDocente) {
		this.categoriaDocente = categoriaDocente;
	}

	@Column(name = "NR_MATRICULAS", nullable = false, precision = 10, scale = 0)
	public long getNrMatriculas() {
		return this.nrMatriculas;
	}

	public void setNrMatriculas(long nrMatriculas) {
		this.nrMatriculas = nrMatriculas;
	}

	/**
	 * Stored as one character. Because the field is a primitive char, a flag that was never set is
	 * saved as the zero char rather than null, and the same holds for glp.
	 */
	@Column(name = "READAPTADO", nullable = false, length = 1)
	public char getReadaptado() {
		return this.readaptado;
	}

	public void setReadaptado(char readaptado) {
		this.readaptado = readaptado;
	}

	@Column(name = "GLP", nullable = false, length = 1)
	public char getGlp() {
		return this.glp;
	}

	public void setGlp(char glp) {
		this.glp = glp;
	}

	/**
	 * Precision 10 with no scale given, so the scale comes from the provider or the existing
	 * column; the same applies to CH_SEMANAL_EFETIVA.
	 */
	@Column(name = "CH_SEMANAL_TOTAL", nullable = false, precision = 10)
	public BigDecimal getChSemanalTotal() {
		return this.chSemanalTotal;
	}

	public void setChSemanalTotal(BigDecimal chSemanalTotal) {
		this.chSemanalTotal = chSemanalTotal;
	}

	@Column(name = "CH_SEMANAL_EFETIVA", nullable = false, precision = 10)
	public BigDecimal getChSemanalEfetiva() {
		return this.chSemanalEfetiva;
	}

	public void setChSemanalEfetiva(BigDecimal chSemanalEfetiva) {
		this.chSemanalEfetiva = chSemanalEfetiva;
	}

}
