package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Representa o reitor da instituição.
 */
@Entity
@Table(name = "LY_REITOR")
public class Reitor implements Serializable
{
	/** Code to serialize the object. */
	private static final long serialVersionUID = 1L;

	/** Apelido do reitor. */
	private String username;

	/** Objeto que contem o motivo do Tac. */
	private MotivoTac motivoTac;

	/** Nome completo do reitor. */
	private String nome;

	/** Senha do reitor. */
	private String senhaRol;

	/** Data de habilitacao do reitor. */
	private Date dtHabilitRol;

	/** Constructor for the class. */
	public Reitor()
	{
	}

	/**
	 * Constructor for the class.
	 * 
	 * @param username
	 *            the rectors nickname
	 * @param nome
	 *            the rectors name
	 * @param senhaRol
	 *            the rectors password
	 */
	public Reitor(String username, String nome, String senhaRol)
	{
		// Leaves motivoTac and dtHabilitRol null, which their columns allow, while nome and
		// senhaRol must be set before saving because their columns are non-null.
		this.username = username;
		this.nome = nome;
		this.senhaRol = senhaRol;
	}

	/**
	 * Constructor for the class.
	 * 
	 * @param username
	 *            the rectors nickname
	 * @param motivoTac
	 *            the object that have the reason the tac exists
	 * @param nome
	 *            rectors name
	 * @param senhaRol
	 *            rectors password
	 * @param dtHabilitRol
	 *            date the rector entered in duty
	 */
	public Reitor(String username, MotivoTac motivoTac, String nome, String senhaRol, Date dtHabilitRol)
	{
		this.username = username;
		this.motivoTac = motivoTac;
		this.nome = nome;
		this.senhaRol = senhaRol;
		this.dtHabilitRol = dtHabilitRol;
	}

	/**
	 * Get the nickname of this object.
	 * 
	 * @return the nickname
	 */
	@Id
	@Column(name = "USERNAME", unique = true, nullable = false, length = 20)
	public String getUsername()
	{
		// The @Id sits on a getter, so the provider reads and writes every column of this entity
		// through the getters and setters, and the mapping annotations must stay on the getters.
		// The username is the primary key, at most 20 characters.
		return this.username;
	}

	/**
	 * Set a nickname to the rector.
	 * 
	 * @param username
	 *            the nickname
	 */
	public void setUsername(String username)
	{
		this.username = username;
	}

	/**
	 * Get the object that relates to a matter of tac.
	 * 
	 * @return the object
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HAB_TAC")
	public MotivoTac getMotivoTac()
	{
		// Lazily fetched, so this may return a proxy whose state loads on first access while the
		// persistence context is open. HAB_TAC may be null, giving a null result.
		return this.motivoTac;
	}

	/**
	 * Sets an object that relates to the tac matter.
	 * 
	 * @param motivoTac
	 *            the object to set
	 */
	public void setMotivoTac(MotivoTac motivoTac)
	{
		this.motivoTac = motivoTac;
	}

	/**
	 * Gets rectors name.
	 * 
	 * @return the rectors name
	 */
	@Column(name = "NOME", nullable = false, length = 50)
	public String getNome()
	{
		return this.nome;
	}

	/**
	 * Sets a name for the rector.
	 * 
	 * @param nome
	 *            the name to set
	 */
	public void setNome(String nome)
	{
		this.nome = nome;
	}

	/**
	 * Gets the rectors password.
	 * 
	 * @return the rectors password
	 */
	@Column(name = "SENHA_ROL", nullable = false, length = 30)
	public String getSenhaRol()
	{
		return this.senhaRol;
	}

	/**
	 * Sets a password for this rector.
	 * 
	 * @param senhaRol
	 *            the rector password
	 */
	public void setSenhaRol(String senhaRol)
	{
		this.senhaRol = senhaRol;
	}

	/**
	 * Gets the rector entrance date in duty.
	 * 
	 * @return the date the rector started his duty
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_HABILIT_ROL", length = 23)
	public Date getDtHabilitRol()
	{
		// Returns the stored Date itself, so changing the returned object changes this entity's
		// value. TIMESTAMP keeps the time of day as well as the date.
		return this.dtHabilitRol;
	}

	/**
	 * Sets the date the rector entered in duty.
	 * 
	 * @param dtHabilitRol
	 *            the entrance date in duty
	 */
	public void setDtHabilitRol(Date dtHabilitRol)
	{
		this.dtHabilitRol = dtHabilitRol;
	}

}
