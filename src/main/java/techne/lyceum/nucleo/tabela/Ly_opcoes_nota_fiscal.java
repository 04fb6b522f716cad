/*
 * Maps LY_OPCOES_NOTA_FISCAL as a JPA entity whose key combines FACULDADE, NOTA_FISCAL_SERIE and
 * TIPO, declared through Ly_opcoes_nota_fiscalId as its id class. Column values are kept under
 * string keys in the inherited Entidade store. getPK assembles a new id object from the three key
 * getters, and that object compares by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * BO Business Object: Tabela Auxiliar de Nota Fiscal LY_OPCOES_NOTA_FISCAL
 *
 */
@Entity
@IdClass(Ly_opcoes_nota_fiscalId.class)
@Table(name = "LY_OPCOES_NOTA_FISCAL")
public class Ly_opcoes_nota_fiscal extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

    @Column(name = "NOTA_FISCAL", nullable = false, precision = 12, scale = 0)
	@NotNull
	@Digits(integer = 12, fraction = 0)
	public Long getNota_fiscal() {
		return super.getLong("nota_fiscal");
	}

	public void setNota_fiscal(Long nota_fiscal) {
		super.put("nota_fiscal", nota_fiscal);
	}

	@Id
    @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
	@NotNull
	@Size(max = 5, message = "deve ter no máximo {max} caracteres") 
	public String getNota_fiscal_serie() {
		return super.getString("nota_fiscal_serie");
	}

	public void setNota_fiscal_serie(String nota_fiscal_serie) {
		super.put("nota_fiscal_serie", nota_fiscal_serie);
	}

    /**
     * SITUACAO is a required one-character code.
     */
    @Column(name = "SITUACAO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getSituacao() {
		return super.getString("situacao");
	}

	public void setSituacao(String situacao) {
		super.put("situacao", situacao);
	}

    @Column(name = "ISS_RETIDO", nullable = true, precision = 1, scale = 0)
	@Digits(integer = 1, fraction = 0)
	public Byte getIss_retido() {
		return super.getByte("iss_retido");
	}

	public void setIss_retido(Byte iss_retido) {
		super.put("iss_retido", iss_retido);
	}

	/**
	 * TIPO is the third key part. With a length of 1, the key of each faculdade and series can
	 * vary only by this single character.
	 */
	@Id
    @Column(name = "TIPO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

    @Column(name = "COBRANCA", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCobranca() {
		return super.getString("cobranca");
	}

	public void setCobranca(String cobranca) {
		super.put("cobranca", cobranca);
	}

    @Column(name = "GERA_PGTO_PARCIAL", nullable = true, length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getGera_pgto_parcial() {
		return super.getString("gera_pgto_parcial");
	}

	public void setGera_pgto_parcial(String gera_pgto_parcial) {
		super.put("gera_pgto_parcial", gera_pgto_parcial);
	}

	@Transient
	@Override
	public Serializable getPK() {
		Ly_opcoes_nota_fiscalId pk = new Ly_opcoes_nota_fiscalId();
		pk.setFaculdade(this.getFaculdade());
		pk.setNota_fiscal_serie(this.getNota_fiscal_serie());
		pk.setTipo(this.getTipo());
		return pk;
	}
	
}
