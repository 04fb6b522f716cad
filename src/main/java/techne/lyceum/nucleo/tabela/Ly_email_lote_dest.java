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
 * Entidade relacionada à tabela LY_EMAIL_LOTE_DEST
 * 
 */
@Entity
@Table(name="LY_EMAIL_LOTE_DEST")
public class Ly_email_lote_dest extends Entidade implements Serializable
{
	/** Força a implementar  Serializable */
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */
	public Ly_email_lote_dest()
	{
		super();
	}
	
	/**
	 * Obtém coluna ID_EMAIL_LOTE_DEST
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_EMAIL_LOTE_DEST",nullable=false, precision = 15, scale = 0)
	@Digits(integer=15,fraction=0)
	public Long getId_email_lote_dest() 
	{
		// This is generated on insert with up to 15 digits, wider than the 10 allowed for the lote
		// id it belongs to.
		return super.getLong("id_email_lote_dest");
	}

	/**
	 * Modifica coluna ID_EMAIL_LOTE_DEST
	 * @param id_email_lote_dest ID do destinatário. Chave Primária
	 */
	public void setId_email_lote_dest(Long id_email_lote_dest)
	{
		super.put("id_email_lote_dest",id_email_lote_dest);
	}
	/**
	 * Obtém coluna ID_EMAIL_LOTE
	 */
	@Column(name="ID_EMAIL_LOTE",nullable=false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getId_email_lote() 
	{
		// This is required and holds the id of a Ly_email_lote. No JPA relation is declared here,
		// so the link exists only through this value. It must be the saved lote's id, which is
		// null until that lote is inserted.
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
	 * Obtém coluna PESSOA
	 */
	@Column(name="PESSOA", precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getPessoa() 
	{
		// pessoa, aluno and num_func are all optional. Per their setter docs, which one is filled
		// depends on the use.
		return super.getLong("pessoa");
	}

	/**
	 * Modifica coluna PESSOA
	 * @param pessoa Código da pessoa, depende par ser usado
	 */
	public void setPessoa(Long pessoa)
	{
		super.put("pessoa",pessoa);
	}
	/**
	 * Obtém coluna ALUNO
	 */
	@Column(name="ALUNO",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAluno() 
	{
		return super.getString("aluno");
	}

	/**
	 * Modifica coluna ALUNO
	 * @param aluno Matrícula do aluno, depende se for necessário
	 */
	public void setAluno(String aluno)
	{
		super.put("aluno",aluno);
	}
	/**
	 * Obtém coluna NUM_FUNC
	 */
	@Column(name="NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer=15,fraction=0)
	public Long getNum_func() 
	{
		return super.getLong("num_func");
	}

	/**
	 * Modifica coluna NUM_FUNC
	 * @param num_func Número do funcionário, depende se for necessário
	 */
	public void setNum_func(Long num_func)
	{
		super.put("num_func",num_func);
	}
	/**
	 * Obtém coluna SIT_EMAIL_LOTE
	 */
	@Column(name="SIT_EMAIL_LOTE",nullable=false,length=40)
	@NotNull
	@Size(max=40,message="deve ter no máximo {max} caracteres")
	public String getSit_email_lote() 
	{
		// This is required with at most 40 characters. The allowed status values are not defined
		// in this class.
		return super.getString("sit_email_lote");
	}

	/**
	 * Modifica coluna SIT_EMAIL_LOTE
	 * @param sit_email_lote Situação do e-mail do lote
	 */
	public void setSit_email_lote(String sit_email_lote)
	{
		super.put("sit_email_lote",sit_email_lote);
	}
	/**
	 * Obtém coluna NUMERO_TENTATIVAS
	 */
	@Column(name="NUMERO_TENTATIVAS",nullable=false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Integer getNumero_tentativas() 
	{
		// The column is not null and the entity sets no default, so a count such as 0 must be
		// given before the first insert. An Integer stops at 2,147,483,647, below the 10 digits
		// that @Digits accepts.
		return super.getInteger("numero_tentativas");
	}

	/**
	 * Modifica coluna NUMERO_TENTATIVAS
	 * @param numero_tentativas Número de vezes que tentaram enviar o e-mail
	 */
	public void setNumero_tentativas(Integer numero_tentativas)
	{
		super.put("numero_tentativas",numero_tentativas);
	}
	/**
	 * Obtém coluna DATA_ULTIMA_TENTATIVA
	 */
	@Column(name="DATA_ULTIMA_TENTATIVA",length=23)
	public Date getData_ultima_tentativa() 
	{
		// This is null until a send has been attempted. Per the setter's doc, it holds the time of
		// the latest attempt.
		return super.getDate("data_ultima_tentativa");
	}

	/**
	 * Modifica coluna DATA_ULTIMA_TENTATIVA
	 * @param data_ultima_tentativa Data e hora da última tentativa de envio deste e-mail
	 */
	public void setData_ultima_tentativa(Date data_ultima_tentativa)
	{
		super.put("data_ultima_tentativa",data_ultima_tentativa);
	}
	/**
	 * Obtém coluna MENSAGEM_ERRO
	 */
	@Column(name="MENSAGEM_ERRO",length=500)
	@Size(max=500,message="deve ter no máximo {max} caracteres")
	public String getMensagem_erro() 
	{
		// This holds at most 500 characters. Longer error text fails validation, so it has to be
		// cut before it is stored.
		return super.getString("mensagem_erro");
	}

	/**
	 * Modifica coluna MENSAGEM_ERRO
	 * @param mensagem_erro Preenchido caso tenha ocorrido erro no envio deste e-mail
	 */
	public void setMensagem_erro(String mensagem_erro)
	{
		super.put("mensagem_erro",mensagem_erro);
	}
	/**
	 * Obtém coluna EMAIL_DESTINATARIO
	 */
	@Column(name="EMAIL_DESTINATARIO",nullable=false,length=100)
	@NotNull
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getEmail_destinatario() 
	{
		// This is required with at most 100 characters. Each row holds a single recipient address.
		return super.getString("email_destinatario");
	}

	/**
	 * Modifica coluna EMAIL_DESTINATARIO
	 * @param email_destinatario E-mail do destinatário
	 */
	public void setEmail_destinatario(String email_destinatario)
	{
		super.put("email_destinatario",email_destinatario);
	}
	/**
	 * Obtém coluna NOME_DESTINATARIO
	 */
	@Column(name="NOME_DESTINATARIO",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getNome_destinatario() 
	{
		return super.getString("nome_destinatario");
	}

	/**
	 * Modifica coluna NOME_DESTINATARIO
	 * @param nome_destinatario Nome do Destinatário
	 */
	public void setNome_destinatario(String nome_destinatario)
	{
		super.put("nome_destinatario",nome_destinatario);
	}
	/**
	 * Obtém coluna FL_FIELD_01
	 */
	@Column(name="FL_FIELD_01",length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() 
	{
		// FL_FIELD_01 to FL_FIELD_05 are free fields of up to 2000 characters each. Nothing here
		// gives them a meaning.
		return super.getString("fl_field_01");
	}

	/**
	 * Modifica coluna FL_FIELD_01
	 * @param fl_field_01 Campo livre
	 */
	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01",fl_field_01);
	}
	/**
	 * Obtém coluna FL_FIELD_02
	 */
	@Column(name="FL_FIELD_02",length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() 
	{
		return super.getString("fl_field_02");
	}

	/**
	 * Modifica coluna FL_FIELD_02
	 * @param fl_field_02 Campo livre
	 */
	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02",fl_field_02);
	}
	/**
	 * Obtém coluna FL_FIELD_03
	 */
	@Column(name="FL_FIELD_03",length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() 
	{
		return super.getString("fl_field_03");
	}

	/**
	 * Modifica coluna FL_FIELD_03
	 * @param fl_field_03 Campo livre
	 */
	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03",fl_field_03);
	}
	/**
	 * Obtém coluna FL_FIELD_04
	 */
	@Column(name="FL_FIELD_04",length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() 
	{
		return super.getString("fl_field_04");
	}

	/**
	 * Modifica coluna FL_FIELD_04
	 * @param fl_field_04 Campo livre
	 */
	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04",fl_field_04);
	}
	/**
	 * Obtém coluna FL_FIELD_05
	 */
	@Column(name="FL_FIELD_05",length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() 
	{
		return super.getString("fl_field_05");
	}

	/**
	 * Modifica coluna FL_FIELD_05
	 * @param fl_field_05 Campo livre
	 */
	public void setFl_field_05(String fl_field_05)
	{
		super.put("fl_field_05",fl_field_05);
	}
	/**
	 * Obtém coluna CONCURSO
	 */
	@Column(name="CONCURSO",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getConcurso() 
	{
		// This has the same length of 20 as the Ly_edital_concurso key. It is optional here.
		return super.getString("concurso");
	}

	/**
	 * Modifica coluna CONCURSO
	 * @param concurso Concurso
	 */
	public void setConcurso(String concurso)
	{
		super.put("concurso",concurso);
	}
	/**
	 * Obtém coluna CANDIDATO
	 */
	@Column(name="CANDIDATO",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCandidato() 
	{
		return super.getString("candidato");
	}

	/**
	 * Modifica coluna CANDIDATO
	 * @param candidato Número do candidato
	 */
	public void setCandidato(String candidato)
	{
		super.put("candidato",candidato);
	}
	/**
	 * Obtém coluna RESP
	 */
	@Column(name="RESP",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getResp() 
	{
		return super.getString("resp");
	}

	/**
	 * Modifica coluna RESP
	 * @param resp Responsável
	 */
	public void setResp(String resp)
	{
		super.put("resp",resp);
	}


	/**
	 * Obtém a chave primária
	 */
	@Transient
	public Serializable getPK()
	{
		// This returns the generated id, so it is null before insert.
		return getId_email_lote_dest();
	}
}
