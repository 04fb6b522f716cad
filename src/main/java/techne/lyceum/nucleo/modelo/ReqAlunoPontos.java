/*
 * Maps LY_REQ_ALUNO_PONTOS, the points a student scored for one scholarship requirement in one
 * year and period, as a JPA entity. The four-part key lives in ReqAlunoPontosId. The
 * RequisitosBolsa association reuses the REQUISITO key column read-only. The only other stored
 * value is an optional decimal points figure.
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
@Table(name = "LY_REQ_ALUNO_PONTOS")
public class ReqAlunoPontos implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ReqAlunoPontosId id;
	
	private RequisitosBolsa requisitosBolsa;
	private BigDecimal pontos;

	public ReqAlunoPontos() {}

	/**
	 * Leaves pontos null, which the nullable PONTOS column accepts.
	 */
	public ReqAlunoPontos(ReqAlunoPontosId id, RequisitosBolsa requisitosBolsa) {
		
		this.id = id;
		this.requisitosBolsa = requisitosBolsa;
	}

	public ReqAlunoPontos(ReqAlunoPontosId id, RequisitosBolsa requisitosBolsa, BigDecimal pontos) {
		
		this.id = id;
		this.requisitosBolsa = requisitosBolsa;
		this.pontos = pontos;
	}

	@EmbeddedId
	
	@AttributeOverrides({
		@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
		@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
		@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
		@AttributeOverride(name = "requisito", column = @Column(name = "REQUISITO", nullable = false, length = 20)) })
	
	public ReqAlunoPontosId getId() {
		
		return this.id;
	}

	public void setId(ReqAlunoPontosId id) {
		
		this.id = id;
	}

	/**
	 * REQUISITO is neither inserted nor updated through this association, so the requisite code
	 * written is always the one in the id; keep both pointing to the same requisite.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REQUISITO", nullable = false, insertable = false, updatable = false)
	public RequisitosBolsa getRequisitosBolsa() {
		
		return this.requisitosBolsa;
	}

	public void setRequisitosBolsa(RequisitosBolsa requisitosBolsa) {
		
		this.requisitosBolsa = requisitosBolsa;
	}

	/**
	 * Precision 10 with no scale given here; the stored scale follows the column definition.
	 */
	@Column(name = "PONTOS", precision = 10)
	public BigDecimal getPontos() {
		
		return this.pontos;
	}

	public void setPontos(BigDecimal pontos) {
		
		this.pontos = pontos;
	}
}
