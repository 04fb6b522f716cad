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
 * Entidade relacionada à tabela LY_EMAIL_LOTE
 * 
 */
@Entity
@Table(name="LY_EMAIL_LOTE")
public class Ly_email_lote extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_email_lote()
	{
		super();
	}
	
	/**
	 * Obtém coluna ID_EMAIL_LOTE
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_EMAIL_LOTE",nullable=false, precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getId_email_lote() 
	{
		// The database generates this value on insert, so it is null on a new instance until then.
		// Up to 10 digits can reach 9,999,999,999, which is more than an int holds, so the type is
		// Long.
		return super.getLong("id_email_lote");
	}

	/**
	 * Modifica coluna ID_EMAIL_LOTE
	 * @param id_email_lote ID do lote
	 */
	public void setId_email_lote(Long id_email_lote)
	{
		super.put("id_email_lote",id_email_lote);
	}
	/**
	 * Obtém coluna USUARIO
	 */
	@Column(name="USUARIO",nullable=false,length=15)
	@NotNull
	@Size(max=15,message="deve ter no máximo {max} caracteres")
	public String getUsuario() 
	{
		return super.getString("usuario");
	}

	/**
	 * Modifica coluna USUARIO
	 * @param usuario Usuário que responde por este envio
	 */
	public void setUsuario(String usuario)
	{
		super.put("usuario",usuario);
	}
	/**
	 * Obtém coluna ASSUNTO
	 */
	@Column(name="ASSUNTO",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getAssunto() 
	{
		return super.getString("assunto");
	}

	/**
	 * Modifica coluna ASSUNTO
	 * @param assunto Assunto
	 */
	public void setAssunto(String assunto)
	{
		super.put("assunto",assunto);
	}
	/**
	 * Obtém coluna MENSAGEM
	 */
	@Column(name="MENSAGEM",nullable=false,length=2147483647)
	@NotNull
	@Size(max=2147483647,message="deve ter no máximo {max} caracteres")
	public String getMensagem() 
	{
		// The length is Integer.MAX_VALUE, so neither the column length nor @Size ever limits the
		// message text in practice. The only enforced rule is @NotNull.
		return super.getString("mensagem");
	}

	/**
	 * Modifica coluna MENSAGEM
	 * @param mensagem Mensagem
	 */
	public void setMensagem(String mensagem)
	{
		super.put("mensagem",mensagem);
	}
	/**
	 * Obtém coluna DATA
	 */
	@Column(name="DATA",nullable=false,length=23)
	@NotNull
	public Date getData() 
	{
		return super.getDate("data");
	}

	/**
	 * Modifica coluna DATA
	 * @param data Data de criação
	 */
	public void setData(Date data)
	{
		super.put("data",data);
	}
	/**
	 * Obtém coluna NOME_REMETENTE
	 */
	@Column(name="NOME_REMETENTE",length=50)
	@Size(max=50,message="deve ter no máximo {max} caracteres")
	public String getNome_remetente() 
	{
		return super.getString("nome_remetente");
	}

	/**
	 * Modifica coluna NOME_REMETENTE
	 * @param nome_remetente Nome do remetente
	 */
	public void setNome_remetente(String nome_remetente)
	{
		super.put("nome_remetente",nome_remetente);
	}
	/**
	 * Obtém coluna EMAIL_REMETENTE
	 */
	@Column(name="EMAIL_REMETENTE",nullable=false,length=100)
	@NotNull
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getEmail_remetente() 
	{
		// This is required, while nome_remetente may be null.
		return super.getString("email_remetente");
	}

	/**
	 * Modifica coluna EMAIL_REMETENTE
	 * @param email_remetente E-mail do remetente
	 */
	public void setEmail_remetente(String email_remetente)
	{
		super.put("email_remetente",email_remetente);
	}
	/**
	 * Obtém coluna EMAILS_CCO
	 */
	@Column(name="EMAILS_CCO",length=500)
	@Size(max=500,message="deve ter no máximo {max} caracteres")
	public String getEmails_cco() 
	{
		// All hidden-copy addresses share this one string. Their combined text, including
		// separators, must stay within 500 characters.
		return super.getString("emails_cco");
	}

	/**
	 * Modifica coluna EMAILS_CCO
	 * @param emails_cco E-mails em cópia oculta
	 */
	public void setEmails_cco(String emails_cco)
	{
		super.put("emails_cco",emails_cco);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		// This returns the generated id, so it is null until the lote has been inserted.
		return getId_email_lote();
	}
}
