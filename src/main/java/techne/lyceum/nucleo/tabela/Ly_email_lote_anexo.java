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
 * Entidade relacionada à tabela LY_EMAIL_LOTE_ANEXO
 * 
 */
@Entity
@Table(name="LY_EMAIL_LOTE_ANEXO")
public class Ly_email_lote_anexo extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_email_lote_anexo()
	{
		super();
	}
	
	/**
	 * Obtém coluna ID_EMAIL_LOTE_ANEXO
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_EMAIL_LOTE_ANEXO",nullable=false, precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getId_email_lote_anexo() 
	{
		// The database assigns this id on insert, so it stays null on a new instance until then.
		// Links in LY_EMAIL_LOTE_REL_ANEXOS use it, so an anexo must be saved before it is linked.
		return super.getLong("id_email_lote_anexo");
	}

	/**
	 * Modifica coluna ID_EMAIL_LOTE_ANEXO
	 */
	public void setId_email_lote_anexo(Long id_email_lote_anexo)
	{
		super.put("id_email_lote_anexo",id_email_lote_anexo);
	}
	/**
	 * Obtém coluna NOME
	 */
	@Column(name="NOME",nullable=false,length=100)
	@NotNull
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getNome() 
	{
		return super.getString("nome");
	}

	/**
	 * Modifica coluna NOME
	 * @param nome Nome do anexo com extensão
	 */
	public void setNome(String nome)
	{
		super.put("nome",nome);
	}
	/**
	 * Obtém coluna TAMANHO
	 */
	@Column(name="TAMANHO", precision = 15, scale = 0)
	@Digits(integer=15,fraction=0)
	public Long getTamanho() 
	{
		// This allows up to 15 digits, fewer than the 18 in Ly_edital_concurso. Per the setter's
		// doc, the value is a byte count.
		return super.getLong("tamanho");
	}

	/**
	 * Modifica coluna TAMANHO
	 * @param tamanho Tamanho do arquivo em bytes
	 */
	public void setTamanho(Long tamanho)
	{
		super.put("tamanho",tamanho);
	}
	/**
	 * Obtém coluna EXTENSAO
	 */
	@Column(name="EXTENSAO",length=50)
	@Size(max=50,message="deve ter no máximo {max} caracteres")
	public String getExtensao() 
	{
		// This allows up to 50 characters, compared with 10 for the edital extension.
		return super.getString("extensao");
	}

	/**
	 * Modifica coluna EXTENSAO
	 * @param extensao Extensão do arquivo
	 */
	public void setExtensao(String extensao)
	{
		super.put("extensao",extensao);
	}
	/**
	 * Obtém coluna TIPO
	 */
	@Column(name="TIPO",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getTipo() 
	{
		return super.getString("tipo");
	}

	/**
	 * Modifica coluna TIPO
	 * @param tipo Tipo
	 */
	public void setTipo(String tipo)
	{
		super.put("tipo",tipo);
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
	 * Obtém coluna ARQUIVO
	 */
	@Column(name="ARQUIVO",nullable=false)
	@NotNull
	public byte[] getArquivo() 
	{
		// This casts the raw stored value, so anything other than a byte array under "arquivo"
		// throws ClassCastException. @NotNull rejects an anexo that has no file.
		return (byte[])super.get("arquivo");
	}

	/**
	 * Modifica coluna ARQUIVO
	 * @param arquivo Arquivo
	 */
	public void setArquivo(byte[] arquivo)
	{
		super.put("arquivo",arquivo);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		return getId_email_lote_anexo();
	}
}
