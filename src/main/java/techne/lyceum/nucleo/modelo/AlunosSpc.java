/*
 * A JPA entity for a charge record sent on, sharing its primary key with a Cobranca. Hibernate
 * takes the key from the associated Cobranca when the entity is saved, so the association must be
 * set first. The rest holds the amount, the user who sent it, timestamps and file names for
 * sending and for removal. Only valor and usuario are required among the non-key columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/** Cobranca de aluno enviada ao SPC (LY_ALUNOS_SPC). */
@Entity
@Table(name = "LY_ALUNOS_SPC")
public class AlunosSpc implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long codigoCobranca;
	private Cobranca cobranca;
	private BigDecimal valor;
	private String usuario;
	private Date dtRetirada;
	private Date dtEnvio;
	private String usuarioRetirou;
	private String arquivoEnvio;
	private String arquivoRetirada;

	public AlunosSpc() {
	}

	/**
	 * The "foreign" generator copies the identifier of the object in the cobranca property into
	 * this key when the entity is persisted. With cobranca null there is no key to copy, and the
	 * save fails.
	 */
	@Id
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "cobranca"))
	@GeneratedValue(generator = "generator")
	@Column(name = "COBRANCA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodigoCobranca() {
		return this.codigoCobranca;
	}

	public void setCodigoCobranca(Long codigoCobranca) {
		this.codigoCobranca = codigoCobranca;
	}

	/**
	 * A one-to-one join through the primary key itself, with no separate foreign-key column. It is
	 * lazy, so the Cobranca is loaded only when it is used in an open session.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Cobranca getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Cobranca cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Precision 10 with scale 2 allows up to 8 whole digits, as in 12345678.90. More digits than
	 * that are rejected or rounded by the database.
	 */
	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * Required, at most 20 characters.
	 */
	@Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * The removal time, nullable and stored as a full timestamp. Together with usuarioRetirou and
	 * arquivoRetirada it stays null until it is set.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_RETIRADA", length = 23)
	public Date getDtRetirada() {
		return this.dtRetirada;
	}

	public void setDtRetirada(Date dtRetirada) {
		this.dtRetirada = dtRetirada;
	}

	/**
	 * The sending time, also nullable, kept apart from the removal time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ENVIO", length = 23)
	public Date getDtEnvio() {
		return this.dtEnvio;
	}

	public void setDtEnvio(Date dtEnvio) {
		this.dtEnvio = dtEnvio;
	}

	@Column(name = "USUARIO_RETIROU", length = 20)
	public String getUsuarioRetirou() {
		return this.usuarioRetirou;
	}

	public void setUsuarioRetirou(String usuarioRetirou) {
		this.usuarioRetirou = usuarioRetirou;
	}

	/**
	 * Names the sending file, up to 100 characters; arquivoRetirada does the same for removal.
	 */
	@Column(name = "ARQUIVO_ENVIO", length = 100)
	public String getArquivoEnvio() {
		return this.arquivoEnvio;
	}

	public void setArquivoEnvio(String arquivoEnvio) {
		this.arquivoEnvio = arquivoEnvio;
	}

	@Column(name = "ARQUIVO_RETIRADA", length = 100)
	public String getArquivoRetirada() {
		return this.arquivoRetirada;
	}

	public void setArquivoRetirada(String arquivoRetirada) {
		this.arquivoRetirada = arquivoRetirada;
	}
}
