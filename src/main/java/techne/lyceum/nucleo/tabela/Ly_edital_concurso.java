package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade relacionada à tabela LY_EDITAL_CONCURSO
 * 
 */
@Entity
@Table(name="LY_EDITAL_CONCURSO")
public class Ly_edital_concurso extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_edital_concurso()
	{
		super();
	}
	
	/**
	 * Obtém coluna CONCURSO
	 */
	@Id
	@Column(name="CONCURSO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getConcurso() 
	{
		// Values live in the inherited Entidade map, not in fields. The key "concurso" must match
		// the one used by setConcurso, or the getter will not see what the setter stored.
		return super.getString("concurso");
	}

	/**
	 * Modifica coluna CONCURSO
	 * @param concurso Código do concurso
	 */
	public void setConcurso(String concurso)
	{
		super.put("concurso",concurso);
	}
	/**
	 * Obtém coluna DESCRICAO
	 */
	@Column(name="DESCRICAO",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getDescricao() 
	{
		return super.getString("descricao");
	}

	/**
	 * Modifica coluna DESCRICAO
	 * @param descricao Descrição
	 */
	public void setDescricao(String descricao)
	{
		super.put("descricao",descricao);
	}
	/**
	 * Obtém coluna EDITAL
	 */
	@Column(name="EDITAL")
	public byte[] getEdital() 
	{
		// Unlike the typed getters, this casts whatever is stored under "edital". A non-array
		// value put under that key fails here with ClassCastException.
		return (byte[])super.get("edital");
	}

	/**
	 * Modifica coluna EDITAL
	 * @param edital Edital
	 */
	public void setEdital(byte[] edital)
	{
		super.put("edital",edital);
	}
	/**
	 * Obtém coluna TAMANHO
	 */
	@Column(name="TAMANHO", precision = 18, scale = 0)
	@Digits(integer=18,fraction=0)
	public Long getTamanho() 
	{
		// Up to 18 integer digits fit in a Long, whose maximum 9,223,372,036,854,775,807 has 19
		// digits.
		return super.getLong("tamanho");
	}

	/**
	 * Modifica coluna TAMANHO
	 * @param tamanho Tamanho
	 */
	public void setTamanho(Long tamanho)
	{
		super.put("tamanho",tamanho);
	}
	/**
	 * Obtém coluna EXTENSAO
	 */
	@Column(name="EXTENSAO",length=10)
	@Size(max=10,message="deve ter no máximo {max} caracteres")
	public String getExtensao() 
	{
		return super.getString("extensao");
	}

	/**
	 * Modifica coluna EXTENSAO
	 * @param extensao Extensão
	 */
	public void setExtensao(String extensao)
	{
		super.put("extensao",extensao);
	}
	/**
	 * Obtém coluna NOMEARQ
	 */
	@Column(name="NOMEARQ",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getNomearq() 
	{
		return super.getString("nomearq");
	}

	/**
	 * Modifica coluna NOMEARQ
	 * @param nomearq Nome do arquivo com extensão
	 */
	public void setNomearq(String nomearq)
	{
		super.put("nomearq",nomearq);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		// The key is the concurso code itself, not a generated value. It must be set before the
		// entity is saved.
		return getConcurso();
	}
}
