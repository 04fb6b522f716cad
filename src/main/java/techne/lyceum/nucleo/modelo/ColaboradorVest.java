/*
 * Maps table LY_COLABORADOR_VEST, which links a Concurso to a Colaborador and stores the
 * commission type and value for that pair. The composite ColaboradorVestId holds the two key
 * strings. The two many-to-one references share those same columns in read-only mode, so the id
 * alone decides what is written. Callers must keep id, concurso and colaborador consistent with
 * each other.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_COLABORADOR_VEST"
)
public class ColaboradorVest implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This holds the only writable copy of CONCURSO and COLABORADOR; the relations below just read
	 * these values back.
	 */
	private ColaboradorVestId id;
	private Concurso concurso;
	private Colaborador colaborador;
	private String comissaoTipo;
	private BigDecimal comissaoValor;

	public ColaboradorVest() {
	}

	public ColaboradorVest(ColaboradorVestId id, Concurso concurso, Colaborador colaborador) {
		this.id = id;
		this.concurso = concurso;
		this.colaborador = colaborador;
	}

	public ColaboradorVest(ColaboradorVestId id, Concurso concurso, Colaborador colaborador, String comissaoTipo, BigDecimal comissaoValor) {
		this.id = id;
		this.concurso = concurso;
		this.colaborador = colaborador;
		this.comissaoTipo = comissaoTipo;
		this.comissaoValor = comissaoValor;
	}

	/**
	 * The overrides bind the id's concurso and colaborador properties to the same non-null
	 * 20-character columns that the relations join on.
	 */
	@EmbeddedId

	@AttributeOverrides({@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20))
		, @AttributeOverride(name = "colaborador", column = @Column(name = "COLABORADOR", nullable = false, length = 20))})
	public ColaboradorVestId getId() {
		return this.id;
	}

	public void setId(ColaboradorVestId id) {
		this.id = id;
	}

	/**
	 * The join is marked insertable=false and updatable=false, so setConcurso alone never changes
	 * the stored key; change the id as well.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * This is read-only over COLABORADOR in the same way, which makes it the owning side that
	 * Colaborador.colaboradorVests refers to by mappedBy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COLABORADOR", nullable = false, insertable = false, updatable = false)
	public Colaborador getColaborador() {
		return this.colaborador;
	}

	public void setColaborador(Colaborador colaborador) {
		this.colaborador = colaborador;
	}

	@Column(name = "COMISSAO_TIPO", length = 15)
	public String getComissaoTipo() {
		return this.comissaoTipo;
	}

	public void setComissaoTipo(String comissaoTipo) {
		this.comissaoTipo = comissaoTipo;
	}

	/**
	 * Precision 14 with scale 6 allows 8 digits before the point and 6 after, for example
	 * 12345678.123456.
	 */
	@Column(name = "COMISSAO_VALOR", precision = 14, scale = 6)
	public BigDecimal getComissaoValor() {
		return this.comissaoValor;
	}

	public void setComissaoValor(BigDecimal comissaoValor) {
		this.comissaoValor = comissaoValor;
	}

}
