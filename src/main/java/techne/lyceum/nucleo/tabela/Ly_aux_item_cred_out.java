/*
 * Maps a row of LY_AUX_ITEM_CRED_OUT onto an Entidade that stores each column under a lowercase
 * key written by put and read back by a typed getter. The key has three parts: a 40-character
 * session id, a Long cobranca and an Integer item. getPK copies them into a
 * Ly_aux_item_cred_outId. VALOR is normalised to scale 6 on write. DESCRICAO, TIPO_ENCARGO and
 * TIPODESCONTO are optional text limited by @Size.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Persistent class for entity stored in table "LY_AUX_ITEM_CRED_OUT"
 */
@Entity
@IdClass(Ly_aux_item_cred_outId.class)
@Table(name = "LY_AUX_ITEM_CRED_OUT")
public class Ly_aux_item_cred_out extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_aux_item_cred_out() {
    }

    @Id
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSessao_id() {
        return super.getString("sessao_id");
    }

    public void setSessao_id(String sessao_id) {
        super.put("sessao_id", sessao_id);
    }

    @Id
    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getCobranca() {
        // The key string must match the one used by setCobranca, because getPK reads the key
        // through this getter.
        return super.getLong("cobranca");
    }

    public void setCobranca(Long cobranca) {
        super.put("cobranca", cobranca);
    }

    @Id
    @Column(name = "ITEM", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Integer getItem() {
        // ITEM is the third key part and, unlike cobranca, is read with getInteger, so it is held
        // as an Integer.
        return super.getInteger("item");
    }

    public void setItem(Integer item) {
        super.put("item", item);
    }

    @Column(name = "VALOR", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    public void setValor(BigDecimal valor) {
        // A null argument is stored unchanged. Any other value is rounded HALF_UP to six decimals
        // to match the column's scale 6: for example, 1.2345675 becomes 1.234568 and 2 becomes
        // 2.000000.
        super.put("valor", valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
    }

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        // DESCRICAO may be null and holds at most 100 characters at validation.
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name = "TIPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_encargo() {
        return super.getString("tipo_encargo");
    }

    public void setTipo_encargo(String tipo_encargo) {
        super.put("tipo_encargo", tipo_encargo);
    }

    @Column(name = "TIPODESCONTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipodesconto() {
        // TIPODESCONTO, like TIPO_ENCARGO, is optional and limited to 20 characters.
        return super.getString("tipodesconto");
    }

    public void setTipodesconto(String tipodesconto) {
        super.put("tipodesconto", tipodesconto);
    }

    @Transient
    public Serializable getPK() {
        // Creates a new key from the three key getters on every call, so setter calls made
        // afterwards do not reach a key already returned.
        Ly_aux_item_cred_outId pk = new Ly_aux_item_cred_outId();
        pk.setSessao_id(getSessao_id());
        pk.setCobranca(getCobranca());
        pk.setItem(getItem());
        return pk;
    }

}
