package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade relacionada à tabela LY_EMAILS_AUTOMATICO
 * 
 */
@Entity
@Table(name="LY_EMAILS_AUTOMATICO")
public class Ly_emails_automatico extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_emails_automatico()
	{
		super();
	}
	
	/**
	 * Obtém coluna CHAVE
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE",nullable=false, precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getChave() 
	{
		// The database generates this on insert, so it is null on a new instance.
		return super.getLong("chave");
	}

	/**
	 * Modifica coluna CHAVE
	 */
	public void setChave(Long chave)
	{
		super.put("chave",chave);
	}
	/**
	 * Obtém coluna CODIGO
	 */
	@Column(name="CODIGO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCodigo() 
	{
		// Per the setter's doc, this identifies the e-mail. It is not the key, and this class does
		// not enforce that it is unique.
		return super.getString("codigo");
	}

	/**
	 * Modifica coluna CODIGO
	 * @param codigo Código que será identificador do e-mail
	 */
	public void setCodigo(String codigo)
	{
		super.put("codigo",codigo);
	}
	/**
	 * Obtém coluna TITULO
	 */
	@Column(name="TITULO",nullable=false,length=100)
	@NotNull
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getTitulo() 
	{
		return super.getString("titulo");
	}

	/**
	 * Modifica coluna TITULO
	 */
	public void setTitulo(String titulo)
	{
		super.put("titulo",titulo);
	}
	/**
	 * Obtém coluna MENSAGEM
	 */
	@Column(name="MENSAGEM",nullable=false,length=4000)
	@NotNull
	@Size(max=4000,message="deve ter no máximo {max} caracteres")
	public String getMensagem() 
	{
		// This is limited to 4000 characters, unlike the unbounded Ly_email_lote message.
		return super.getString("mensagem");
	}

	/**
	 * Modifica coluna MENSAGEM
	 */
	public void setMensagem(String mensagem)
	{
		super.put("mensagem",mensagem);
	}
	/**
	 * Obtém coluna QUERY
	 */
	@Column(name="QUERY",nullable=false,length=2000)
	@NotNull
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getQuery() 
	{
		// The query is stored only as text of up to 2000 characters. Nothing in this class checks
		// or runs it.
		return super.getString("query");
	}

	/**
	 * Modifica coluna QUERY
	 * @param query QUERY que irá identificar os destinatários do e-mail
	 */
	public void setQuery(String query)
	{
		super.put("query",query);
	}
	/**
	 * Obtém coluna DT_INICIO
	 */
	@Column(name="DT_INICIO",nullable=false,length=23)
	@NotNull
	public Date getDt_inicio() 
	{
		// A start date is required. The end date may be null.
		return super.getDate("dt_inicio");
	}

	/**
	 * Modifica coluna DT_INICIO
	 * @param dt_inicio Data de início dos e-mail automáticos
	 */
	public void setDt_inicio(Date dt_inicio)
	{
		super.put("dt_inicio",dt_inicio);
	}
	/**
	 * Obtém coluna DT_FIM
	 */
	@Column(name="DT_FIM",length=23)
	public Date getDt_fim() 
	{
		// A null value means no end date is set.
		return super.getDate("dt_fim");
	}

	/**
	 * Modifica coluna DT_FIM
	 * @param dt_fim Data do último e-mail automático
	 */
	public void setDt_fim(Date dt_fim)
	{
		super.put("dt_fim",dt_fim);
	}
	/**
	 * Obtém coluna PERIODICIDADE
	 */
	@Column(name="PERIODICIDADE",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getPeriodicidade() 
	{
		// This is required with at most 20 characters. The accepted values are not defined in this
		// class.
		return super.getString("periodicidade");
	}

	/**
	 * Modifica coluna PERIODICIDADE
	 * @param periodicidade Periodicidade do e-mail automático
	 */
	public void setPeriodicidade(String periodicidade)
	{
		super.put("periodicidade",periodicidade);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		return getChave();
	}
}
