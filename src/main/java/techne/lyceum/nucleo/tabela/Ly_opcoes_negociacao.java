/*
 * Maps one row of the LY_OPCOES_NEGOCIACAO table as a JPA entity whose column values live in the
 * key-value store inherited from Entidade rather than in Java fields. Each getter reads a
 * lowercase key with a typed accessor, and the matching setter writes that same key with put, so a
 * getter and setter pair only agree while their key strings are identical. The mapping and
 * validation annotations sit on the getters, which makes JPA use property access. getPK exposes
 * the generated OPCAO_NEGOCIACAO value as the identity the inherited Entidade code works with.
 */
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
 * BO Business Object: NOTE: Opcoes Negociacao LY_OPCOES_NEGOCIACAO
 *
 */
@Entity
@Table(name = "LY_OPCOES_NEGOCIACAO")
public class Ly_opcoes_negociacao extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OPCAO_NEGOCIACAO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_negociacao() {
		return super.getLong("opcao_negociacao");
	}

	public void setOpcao_negociacao(Long opcao_negociacao) {
		// The key string "opcao_negociacao" must match the one read in getOpcao_negociacao,
		// because getPK reads the identity through that getter.
		super.put("opcao_negociacao", opcao_negociacao);
	}

    @Column(name = "DT_INICIO", nullable = false, length = 23)
	@NotNull
	public Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}

    @Column(name = "DT_FIM", nullable = false, length = 23)
	@NotNull
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

    @Column(name = "EMPRESA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getEmpresa() {
		return super.getString("empresa");
	}

	public void setEmpresa(String empresa) {
		super.put("empresa", empresa);
	}

    @Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

    /**
     * This one-character flag is nullable, so null passes validation, and no set of allowed
     * letters is enforced here.
     */
    @Column(name = "PERMITE_ALT_COB", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getPermite_alt_cob() {
		return super.getString("permite_alt_cob");
	}

	public void setPermite_alt_cob(String permite_alt_cob) {
		super.put("permite_alt_cob", permite_alt_cob);
	}

    @Column(name = "AC_NAO_VENCIDAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getAc_nao_vencidas() {
		return super.getString("ac_nao_vencidas");
	}

	public void setAc_nao_vencidas(String ac_nao_vencidas) {
		super.put("ac_nao_vencidas", ac_nao_vencidas);
	}

    @Column(name = "BANCO", nullable = true, precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

    /**
     * AGENCIA and CONTA_BANCO are optional texts of up to 15 characters each.
     */
    @Column(name = "AGENCIA", nullable = true, length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres") 
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

    @Column(name = "CONTA_BANCO", nullable = true, length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres") 
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

    @Column(name = "CONVENIO", nullable = true, length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getConvenio() {
		return super.getString("convenio");
	}

	public void setConvenio(String convenio) {
		super.put("convenio", convenio);
	}

    @Column(name = "CARTEIRA", nullable = true, length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres") 
	public String getCarteira() {
		return super.getString("carteira");
	}

	public void setCarteira(String carteira) {
		super.put("carteira", carteira);
	}

    /**
     * COB_MENSALIDADE, COB_SERVICO, COB_ACORDO, COB_CHEQUE and COB_OUTROS are five nullable
     * one-character flags with identical validation.
     */
    @Column(name = "COB_MENSALIDADE", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCob_mensalidade() {
		return super.getString("cob_mensalidade");
	}

	public void setCob_mensalidade(String cob_mensalidade) {
		super.put("cob_mensalidade", cob_mensalidade);
	}

    @Column(name = "COB_SERVICO", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCob_servico() {
		return super.getString("cob_servico");
	}

	public void setCob_servico(String cob_servico) {
		super.put("cob_servico", cob_servico);
	}

    @Column(name = "COB_ACORDO", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCob_acordo() {
		return super.getString("cob_acordo");
	}

	public void setCob_acordo(String cob_acordo) {
		super.put("cob_acordo", cob_acordo);
	}

    @Column(name = "COB_CHEQUE", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCob_cheque() {
		return super.getString("cob_cheque");
	}

	public void setCob_cheque(String cob_cheque) {
		super.put("cob_cheque", cob_cheque);
	}

    @Column(name = "COB_OUTROS", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCob_outros() {
		return super.getString("cob_outros");
	}

	public void setCob_outros(String cob_outros) {
		super.put("cob_outros", cob_outros);
	}

    /**
     * This column holds up to 2000 characters of free text, which this class only stores and
     * returns.
     */
    @Column(name = "QUERY_COBRANCA", nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres") 
	public String getQuery_cobranca() {
		return super.getString("query_cobranca");
	}

	public void setQuery_cobranca(String query_cobranca) {
		super.put("query_cobranca", query_cobranca);
	}

    @Column(name = "REGRAS_SUPERVISOR", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getRegras_supervisor() {
		return super.getString("regras_supervisor");
	}

	public void setRegras_supervisor(String regras_supervisor) {
		super.put("regras_supervisor", regras_supervisor);
	}


	@Transient
	@Override
	public Serializable getPK() {
		return this.getOpcao_negociacao();
	}

	
}
