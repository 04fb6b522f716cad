/*
 * Maps a LY_CRED_CARTAO row to one LancamentoCredito and shares that record's primary key. The row
 * holds cartaoCredito, titular, numeroCartao, expiry month and year, documento and an optional
 * numParcelas. The key is not assigned in this class. On save, Hibernate's foreign generator
 * copies the id of the object returned by getLancCredito into LANC_CRED, so that association must
 * be set before persisting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_CRED_CARTAO")
public class CredCartao implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A primitive long, so it stays 0 until the generator or setLancCred fills it; neither
	 * constructor sets it.
	 */
	private long lancCred;
	private LancamentoCredito lancamentoCredito;
	private String cartaoCredito;
	private String titular;
	private String numeroCartao;
	private short mesValidade;
	private short anoValidade;
	private String documento;
	private Short numParcelas;

	public CredCartao() { }

	/**
	 * Leaves numParcelas null, which the nullable NUM_PARCELAS column accepts.
	 */
	public CredCartao(LancamentoCredito lancamentoCredito, String cartaoCredito,
			String titular, String numeroCartao, short mesValidade,
			short anoValidade, String documento) {
		this.lancamentoCredito = lancamentoCredito;
		this.cartaoCredito = cartaoCredito;
		this.titular = titular;
		this.numeroCartao = numeroCartao;
		this.mesValidade = mesValidade;
		this.anoValidade = anoValidade;
		this.documento = documento;
	}

	public CredCartao(LancamentoCredito lancamentoCredito, String cartaoCredito,
			String titular, String numeroCartao, short mesValidade,
			short anoValidade, String documento, Short numParcelas) {
		this.lancamentoCredito = lancamentoCredito;
		this.cartaoCredito = cartaoCredito;
		this.titular = titular;
		this.numeroCartao = numeroCartao;
		this.mesValidade = mesValidade;
		this.anoValidade = anoValidade;
		this.documento = documento;
		this.numParcelas = numParcelas;
	}

	/**
	 * The generator's property parameter is lancCredito, the property name taken from
	 * getLancCredito and setLancCredito, not the field name lancamentoCredito. Renaming those
	 * accessors without updating the parameter breaks id generation.
	 */
	@GenericGenerator(name="generator", strategy="foreign", parameters={@Parameter(name="property", value="lancCredito")})
	@Id
	@GeneratedValue(generator="generator")
	@Column(name = "LANC_CRED", unique = true, nullable = false, precision = 10, scale = 0)
	public long getLancCred() {
		return this.lancCred;
	}

	public void setLancCred(long lancCred) {
		this.lancCred = lancCred;
	}

	/**
	 * PrimaryKeyJoinColumn joins through this table's own key instead of a separate foreign-key
	 * column. The linked LancamentoCredito is therefore the one whose id equals LANC_CRED.
	 */
	@OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
	public LancamentoCredito getLancCredito() {
		return this.lancamentoCredito;
	}

	public void setLancCredito(LancamentoCredito lancamentoCredito) {
		this.lancamentoCredito = lancamentoCredito;
	}

	@Column(name = "CARTAO_CREDITO", nullable = false, length = 40)
	public String getCartaoCredito() {
		return this.cartaoCredito;
	}

	public void setCartaoCredito(String cartaoCredito) {
		this.cartaoCredito = cartaoCredito;
	}

	@Column(name = "TITULAR", nullable = false, length = 100)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "NUMERO_CARTAO", nullable = false, length = 50)
	public String getNumeroCartao() {
		return this.numeroCartao;
	}

	public void setNumeroCartao(String numeroCartao) {
		this.numeroCartao = numeroCartao;
	}

	/**
	 * Month and year are separate non-null primitive shorts, so an expiry the caller never sets is
	 * stored as 0.
	 */
	@Column(name = "MES_VALIDADE", nullable = false, precision = 3, scale = 0)
	public short getMesValidade() {
		return this.mesValidade;
	}

	public void setMesValidade(short mesValidade) {
		this.mesValidade = mesValidade;
	}

	@Column(name = "ANO_VALIDADE", nullable = false, precision = 4, scale = 0)
	public short getAnoValidade() {
		return this.anoValidade;
	}

	public void setAnoValidade(short anoValidade) {
		this.anoValidade = anoValidade;
	}

	@Column(name = "DOCUMENTO", nullable = false, length = 50)
	public String getDocumento() {
		return this.documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	/**
	 * A boxed Short because NUM_PARCELAS is nullable; a null here is stored as SQL NULL.
	 */
	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

}
