/*
 * Maps one row of LY_CRED_CARTAO, a card credit record keyed by lanc_cred, onto a JPA entity that
 * keeps its state in the inherited Entidade store instead of in Java fields. Each setter writes
 * its value with super.put under a lowercase key. The matching getter reads that same key back
 * with the typed getLong, getShort or getString, so the key strings in each pair must stay
 * identical. Column mapping and Bean Validation limits sit on the getters, and getPK exposes the
 * single-column key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The mapping annotations sit on getters, so JPA uses property access. It reads and writes every
 * column through these methods, and they in turn go through the inherited store.
 */
@Entity
@Table(name = "LY_CRED_CARTAO")
public class Ly_cred_cartao extends techne.data.Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** lançamento de crédito */
	@javax.persistence.Id
    @javax.persistence.Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
    @javax.validation.constraints.NotNull
    @javax.validation.constraints.Digits(integer = 10, fraction = 0)
	public Long getLanc_cred() {
		// The key has no @GeneratedValue, so a caller must set lanc_cred before persisting.
		// @Digits(integer = 10) admits values up to 9999999999, which is beyond the int range but
		// fits in a Long.
		return super.getLong("lanc_cred");
	}
	/** lançamento de crédito */
	public void setLanc_cred(Long lanc_cred) {
		// Writes under "lanc_cred", the same key getLanc_cred reads. Renaming one key without the
		// other breaks the round trip between setter and getter.
		super.put("lanc_cred", lanc_cred);
	}

	/** Cartão de Crédito */
	@javax.persistence.Column(name = "CARTAO_CREDITO", nullable = false, length = 40)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 40, message="deve ter no máximo {max} caracteres")
	public String getCartao_credito() {
		// Bean Validation rejects a null value or a 41-character string here, and reports the Size
		// message with {max} filled in as 40.
		return super.getString("cartao_credito");
	}
	/** Cartão de Crédito */
	public void setCartao_credito(String cartao_credito) {
		super.put("cartao_credito", cartao_credito);
	}

	/** Nome do Titular do Cartão */
	@javax.persistence.Column(name = "TITULAR", length = 100)
	@javax.validation.constraints.Size(max = 100, message="deve ter no máximo {max} caracteres")
	public String getTitular() {
		return super.getString("titular");
	}
	/** Nome do Titular do Cartão */
	public void setTitular(String titular) {
		super.put("titular", titular);
	}

	/** Número do Cartão */
	@javax.persistence.Column(name = "NUMERO_CARTAO", nullable = false, length = 50)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getNumero_cartao() {
		// numero_cartao, cartao_credito and documento are the only string columns that must be
		// non-null; every other string in this entity may be left null.
		return super.getString("numero_cartao");
	}
	/** Número do Cartão */
	public void setNumero_cartao(String numero_cartao) {
		super.put("numero_cartao", numero_cartao);
	}

	/** Mes_validade */
	@javax.persistence.Column(name = "MES_VALIDADE", precision = 3, scale = 0)
	@javax.validation.constraints.Digits(integer = 3, fraction = 0)
	public Short getMes_validade() {
		// The month is a nullable Short limited to three integer digits, so any value from -999 to
		// 999 passes validation.
		return super.getShort("mes_validade");
	}
	/** Mes_validade */
	public void setMes_validade(Short mes_validade) {
		super.put("mes_validade", mes_validade);
	}

	/** Ano_validade */
	@javax.persistence.Column(name = "ANO_VALIDADE", precision = 4, scale = 0)
	@javax.validation.constraints.Digits(integer = 4, fraction = 0)
	public Short getAno_validade() {
		// The year allows four integer digits, so 1234 passes and 12345 fails. Even 9999 stays
		// well inside the Short maximum of 32767.
		return super.getShort("ano_validade");
	}
	/** Ano_validade */
	public void setAno_validade(Short ano_validade) {
		super.put("ano_validade", ano_validade);
	}

	/** Documento */
	@javax.persistence.Column(name = "DOCUMENTO", nullable = false, length = 50)
	@javax.validation.constraints.NotNull
	@javax.validation.constraints.Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}
	/** Documento */
	public void setDocumento(String documento) {
		super.put("documento", documento);
	}

	/** Número de Parcelas */
	@javax.persistence.Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	@javax.validation.constraints.Digits(integer = 3, fraction = 0)
	public Short getNum_parcelas() {
		// The installment count has the same three-digit Short limit, up to 999, and may be null.
		return super.getShort("num_parcelas");
	}
	/** Número de Parcelas */
	public void setNum_parcelas(Short num_parcelas) {
		super.put("num_parcelas", num_parcelas);
	}

	/** modalidade pagamento externo */
	@javax.persistence.Column(name = "MODALIDADE_PGTO_EXT", length = 50)
	@javax.validation.constraints.Size(max = 50, message="deve ter no máximo {max} caracteres")
	public String getModalidade_pgto_ext() {
		return super.getString("modalidade_pgto_ext");
	}
	/** modalidade pagamento externo */
	public void setModalidade_pgto_ext(String modalidade_pgto_ext) {
		super.put("modalidade_pgto_ext", modalidade_pgto_ext);
	}

	/** cupom pagamento externo via cliente */
	@javax.persistence.Column(name = "CUPOM_VIA_CLIENTE", length = 2000)
	@javax.validation.constraints.Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getCupom_via_cliente() {
		// The client copy and the PDV copy of the receipt each hold up to 2000 characters, the
		// widest columns in this table.
		return super.getString("cupom_via_cliente");
	}
	/** cupom pagamento externo via cliente */
	public void setCupom_via_cliente(String cupom_via_cliente) {
		super.put("cupom_via_cliente", cupom_via_cliente);
	}

	/** cupom pagamento externo via PDV */
	@javax.persistence.Column(name = "CUPOM_VIA_PDV", length = 2000)
	@javax.validation.constraints.Size(max = 2000, message="deve ter no máximo {max} caracteres")
	public String getCupom_via_pdv() {
		return super.getString("cupom_via_pdv");
	}
	/** cupom pagamento externo via PDV */
	public void setCupom_via_pdv(String cupom_via_pdv) {
		super.put("cupom_via_pdv", cupom_via_pdv);
	}

	/** operadora */
	@javax.persistence.Column(name = "OPERADORA", length = 100)
	@javax.validation.constraints.Size(max = 100, message="deve ter no máximo {max} caracteres")
	public String getOperadora() {
		return super.getString("operadora");
	}
	/** operadora */
	public void setOperadora(String operadora) {
		super.put("operadora", operadora);
	}

	/** nsu */
	@javax.persistence.Column(name = "NSU", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getNsu() {
		// nsu and nsu_host are separate 20-character columns. Because they are plain strings,
		// leading zeros are kept exactly as given.
		return super.getString("nsu");
	}
	/** nsu */
	public void setNsu(String nsu) {
		super.put("nsu", nsu);
	}

	/** nsu host */
	@javax.persistence.Column(name = "NSU_HOST", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getNsu_host() {
		return super.getString("nsu_host");
	}
	/** nsu host */
	public void setNsu_host(String nsu_host) {
		super.put("nsu_host", nsu_host);
	}

	/** instituicao externa */
	@javax.persistence.Column(name = "INSTITUICAO", length = 100)
	@javax.validation.constraints.Size(max = 100, message="deve ter no máximo {max} caracteres")
	public String getInstituicao() {
		return super.getString("instituicao");
	}
	/** instituicao externa */
	public void setInstituicao(String instituicao) {
		super.put("instituicao", instituicao);
	}

	/** codigo_autorizacao_credito */
	@javax.persistence.Column(name = "CODIGO_AUTORIZACAO_CREDITO", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_autorizacao_credito() {
		return super.getString("codigo_autorizacao_credito");
	}
	/** codigo_autorizacao_credito */
	public void setCodigo_autorizacao_credito(String codigo_autorizacao_credito) {
		super.put("codigo_autorizacao_credito", codigo_autorizacao_credito);
	}

	/** codigo_estabelecimento */
	@javax.persistence.Column(name = "CODIGO_ESTABELECIMENTO", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_estabelecimento() {
		return super.getString("codigo_estabelecimento");
	}
	/** codigo_estabelecimento */
	public void setCodigo_estabelecimento(String codigo_estabelecimento) {
		super.put("codigo_estabelecimento", codigo_estabelecimento);
	}

	/** data_hora_fiscal */
	@javax.persistence.Column(name = "DATA_HORA_FISCAL", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getData_hora_fiscal() {
		// Stored as text of at most 20 characters rather than as a Date, so this entity does no
		// date parsing or conversion.
		return super.getString("data_hora_fiscal");
	}
	/** data_hora_fiscal */
	public void setData_hora_fiscal(String data_hora_fiscal) {
		super.put("data_hora_fiscal", data_hora_fiscal);
	}

	/** cupom_fiscal */
	@javax.persistence.Column(name = "CUPOM_FISCAL", length = 20)
	@javax.validation.constraints.Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCupom_fiscal() {
		return super.getString("cupom_fiscal");
	}
	/** cupom_fiscal */
	public void setCupom_fiscal(String cupom_fiscal) {
		super.put("cupom_fiscal", cupom_fiscal);
	}

	@javax.persistence.Transient
	public Serializable getPK() {
		// @Transient stops JPA from treating getPK as a persistent property named PK under
		// property access. The value it returns is just the lanc_cred key.
		return getLanc_cred();
	}
	
}
