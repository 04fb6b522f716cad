/*
 * Maps one row of LY_COMPRA_OFERTA to a JPA entity whose values are not Java fields but entries in
 * the key–value store inherited from Entidade. Each getter reads, and each setter writes, the
 * entry under the lower-case form of its column name. Because @Id sits on a getter, JPA uses
 * property access, so both the persistence provider and Bean Validation go through these
 * accessors. The row ties an ID_PROSPECTO_CAPTACAO, an ALUNO and an OFERTA_DE_CURSO to optional
 * payment, voucher, billing and card data plus ten free-text columns. getPK hands the generated
 * identity back as the entity's key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
 * Each getter and its setter must use the very same key string; a key spelled differently in one
 * of them would read or write a separate entry, and the persisted column would silently lose the
 * value.
 */
@Entity
@Table(name = "LY_COMPRA_OFERTA")
public class Ly_compra_oferta extends Entidade implements Serializable
{

    /**
     * Kept at a fixed 1L so serialized instances keep matching; changing it makes previously
     * serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_COMPRA_OFERTA", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_compra_oferta()
    {
        return super.getLong("id_compra_oferta");
    }

    public void setId_compra_oferta(Long id_compra_oferta)
    {
        super.put("id_compra_oferta", id_compra_oferta);
    }

    @Column(name = "ID_PROSPECTO_CAPTACAO", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getId_prospecto_captacao()
    {
        return super.getLong("id_prospecto_captacao");
    }

    public void setId_prospecto_captacao(Long id_prospecto_captacao)
    {
        super.put("id_prospecto_captacao", id_prospecto_captacao);
    }

    /**
     * Required text of at most 20 characters; a 21-character value fails validation, and the {max}
     * placeholder renders the message as "deve ter no máximo 20 caracteres".
     */
    @Column(name = "ALUNO", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno()
    {
        return super.getString("aluno");
    }

    public void setAluno(String aluno)
    {
        super.put("aluno", aluno);
    }

    /**
     * Required like ALUNO and ID_PROSPECTO_CAPTACAO, so a row cannot be validated without all
     * three references set.
     */
    @Column(name = "OFERTA_DE_CURSO", unique = false, nullable = false, insertable = true, updatable = true, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOferta_de_curso()
    {
        return super.getLong("oferta_de_curso");
    }

    public void setOferta_de_curso(Long oferta_de_curso)
    {
        super.put("oferta_de_curso", oferta_de_curso);
    }

    /**
     * Optional reference: null is accepted both by validation and by the column.
     */
    @Column(name = "ID_OPCOES_OFERTA", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_opcoes_oferta()
    {
        return super.getLong("id_opcoes_oferta");
    }

    public void setId_opcoes_oferta(Long id_opcoes_oferta)
    {
        super.put("id_opcoes_oferta", id_opcoes_oferta);
    }

    /**
     * The only required date; DATA_PAGAMENTO and DATA_EFETIVACAO below may stay null, so a null
     * there means that date has not been recorded.
     */
    @Column(name = "DATA_INCLUSAO", unique = false, nullable = false, insertable = true, updatable = true, length = 23)
    @NotNull
    public Date getData_inclusao()
    {
        return super.getDate("data_inclusao");
    }

    public void setData_inclusao(Date data_inclusao)
    {
        super.put("data_inclusao", data_inclusao);
    }

    @Column(name = "DATA_PAGAMENTO", unique = false, nullable = true, insertable = true, updatable = true, length = 23)
    public Date getData_pagamento()
    {
        return super.getDate("data_pagamento");
    }

    public void setData_pagamento(Date data_pagamento)
    {
        super.put("data_pagamento", data_pagamento);
    }

    @Column(name = "DATA_EFETIVACAO", unique = false, nullable = true, insertable = true, updatable = true, length = 23)
    public Date getData_efetivacao()
    {
        return super.getDate("data_efetivacao");
    }

    public void setData_efetivacao(Date data_efetivacao)
    {
        super.put("data_efetivacao", data_efetivacao);
    }

    /**
     * The voucher columns are nullable and not tied to each other here: either can be set without
     * the other.
     */
    @Column(name = "ID_LOTE_VOUCHER", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_lote_voucher()
    {
        return super.getLong("id_lote_voucher");
    }

    public void setId_lote_voucher(Long id_lote_voucher)
    {
        super.put("id_lote_voucher", id_lote_voucher);
    }

    @Column(name = "ID_VOUCHER", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_voucher()
    {
        return super.getLong("id_voucher");
    }

    public void setId_voucher(Long id_voucher)
    {
        super.put("id_voucher", id_voucher);
    }

    @Column(name = "VALOR", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor()
    {
        return super.getBigDecimal("valor");
    }

    public void setValor(BigDecimal valor)
    {
        // Rounding to two places half-up before storing means 10.005 is kept as 10.01, 10.004 as
        // 10.00 and 7 as 7.00; null is stored as null rather than passed to setScale, which would
        // throw.
        super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "DESCONTO", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getDesconto()
    {
        return super.getBigDecimal("desconto");
    }

    public void setDesconto(BigDecimal desconto)
    {
        // Same two-place half-up rounding as VALOR, applied on its own: nothing here relates the
        // discount to the amount.
        super.put("desconto", desconto == null ? null : desconto.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * NUM_PEDIDO, COBRANCA and BOLETO are optional whole numbers of up to ten digits.
     */
    @Column(name = "NUM_PEDIDO", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getNum_pedido()
    {
        return super.getLong("num_pedido");
    }

    public void setNum_pedido(Long num_pedido)
    {
        super.put("num_pedido", num_pedido);
    }

    @Column(name = "COBRANCA", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getCobranca()
    {
        return super.getLong("cobranca");
    }

    public void setCobranca(Long cobranca)
    {
        super.put("cobranca", cobranca);
    }

    @Column(name = "BOLETO", unique = false, nullable = true, insertable = true, updatable = true, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getBoleto()
    {
        return super.getLong("boleto");
    }

    public void setBoleto(Long boleto)
    {
        super.put("boleto", boleto);
    }

    /**
     * Card data is kept as plain text limited to 50 characters; no format is checked beyond
     * length.
     */
    @Column(name = "BANDEIRA_CARTAO", unique = false, nullable = true, insertable = true, updatable = true, length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getBandeira_cartao()
    {
        return super.getString("bandeira_cartao");
    }

    public void setBandeira_cartao(String bandeira_cartao)
    {
        super.put("bandeira_cartao", bandeira_cartao);
    }

    @Column(name = "NUMERO_CARTAO", unique = false, nullable = true, insertable = true, updatable = true, length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNumero_cartao()
    {
        return super.getString("numero_cartao");
    }

    public void setNumero_cartao(String numero_cartao)
    {
        super.put("numero_cartao", numero_cartao);
    }

    /**
     * Free text up to 100 characters; the allowed payment forms are not constrained by this class.
     */
    @Column(name = "FORMA_PAGAMENTO", unique = false, nullable = true, insertable = true, updatable = true, length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getForma_pagamento()
    {
        return super.getString("forma_pagamento");
    }

    public void setForma_pagamento(String forma_pagamento)
    {
        super.put("forma_pagamento", forma_pagamento);
    }

    /**
     * The instalment count is a String, so "12" and any other text of up to 50 characters both
     * validate; parsing it as a number is left to whoever reads it.
     */
    @Column(name = "NUMERO_PARCELAS", unique = false, nullable = true, insertable = true, updatable = true, length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNumero_parcelas()
    {
        return super.getString("numero_parcelas");
    }

    public void setNumero_parcelas(String numero_parcelas)
    {
        super.put("numero_parcelas", numero_parcelas);
    }

    /**
     * FL_FIELD_01 through FL_FIELD_10 share one shape: optional text of at most 2000 characters,
     * each stored under its own lower-case key.
     */
    @Column(name = "FL_FIELD_01", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01()
    {
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01)
    {
        super.put("fl_field_01", fl_field_01);
    }

    @Column(name = "FL_FIELD_02", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02()
    {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02)
    {
        super.put("fl_field_02", fl_field_02);
    }

    @Column(name = "FL_FIELD_03", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03()
    {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03)
    {
        super.put("fl_field_03", fl_field_03);
    }

    @Column(name = "FL_FIELD_04", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04()
    {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04)
    {
        super.put("fl_field_04", fl_field_04);
    }

    @Column(name = "FL_FIELD_05", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05()
    {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05)
    {
        super.put("fl_field_05", fl_field_05);
    }

    @Column(name = "FL_FIELD_06", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06()
    {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06)
    {
        super.put("fl_field_06", fl_field_06);
    }

    @Column(name = "FL_FIELD_07", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07()
    {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07)
    {
        super.put("fl_field_07", fl_field_07);
    }

    @Column(name = "FL_FIELD_08", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08()
    {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08)
    {
        super.put("fl_field_08", fl_field_08);
    }

    @Column(name = "FL_FIELD_09", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09()
    {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09)
    {
        super.put("fl_field_09", fl_field_09);
    }

    @Column(name = "FL_FIELD_10", unique = false, nullable = true, insertable = true, updatable = true, length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10()
    {
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10)
    {
        super.put("fl_field_10", fl_field_10);
    }

    @Transient
    public Serializable getPK()
    {
        // Returns whatever is stored under id_compra_oferta, so until the database has assigned
        // the identity it is null unless a caller set it.
        return this.getId_compra_oferta();
    }

}
