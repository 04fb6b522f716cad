/*
 * Entity for table LY_OCUPACAO_SALAVEST in which every mapped column, from CONCURSO through
 * SIT_CANDIDATO_VEST, belongs to the embedded key OcupacaoSalavestId. With no attributes outside
 * that key, a row is identified by its full content. Changing any value therefore gives a
 * different identity rather than an ordinary update.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OCUPACAO_SALAVEST")
public class OcupacaoSalavest implements Serializable
{
	private static final long serialVersionUID = 1L;
	private OcupacaoSalavestId id;

	public OcupacaoSalavest()
	{
		super();
	}
	
	/**
	 * The key is the only state, so this constructor fully defines an instance.
	 */
	public OcupacaoSalavest(OcupacaoSalavestId id)
	{
		super();
		this.id = id;
	}

	/**
	 * Column lengths and nullability for the key parts are set here rather than in
	 * OcupacaoSalavestId. ORDEM, CURSO, SITUACAO_PAGTO and SIT_CANDIDATO_VEST carry no
	 * nullable=false. OCUPACAO has no length or precision, which leaves it to the provider's
	 * default for its type.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
		@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
		@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", precision = 3, scale = 0)),
		@AttributeOverride(name = "sala", column = @Column(name = "SALA", nullable = false, length = 20)),
		@AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", nullable = false, length = 100)),
		@AttributeOverride(name = "capacidade", column = @Column(name = "CAPACIDADE", nullable = false, precision = 3, scale = 0)),
		@AttributeOverride(name = "fumantes", column = @Column(name = "FUMANTES", nullable = false, length = 1)),
		@AttributeOverride(name = "inscrInternet", column = @Column(name = "INSCR_INTERNET", nullable = false, length = 1)) ,
		@AttributeOverride(name = "deficientes", column = @Column(name = "DEFICIENTES", nullable = false, length = 1)) ,
		@AttributeOverride(name = "curso", column = @Column(name = "CURSO", length = 20)),
		@AttributeOverride(name = "somenteCurso", column = @Column(name = "SOMENTE_CURSO", nullable = false, length = 1)),
		@AttributeOverride(name = "situacaoPagto", column = @Column(name = "SITUACAO_PAGTO", length = 20)),
		@AttributeOverride(name = "ocupacao", column = @Column(name = "OCUPACAO", nullable = false)),
		@AttributeOverride(name = "sitCandidatoVest", column = @Column(name = "SIT_CANDIDATO_VEST", length = 20))
		})
	public OcupacaoSalavestId getId()
	{
		return id;
	}

	public void setId(OcupacaoSalavestId id)
	{
		this.id = id;
	}
}
