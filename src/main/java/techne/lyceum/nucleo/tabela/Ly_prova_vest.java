/*
 * Maps LY_PROVA_VEST rows, each identified by a single provavest code of up to 20 characters. Each
 * row also carries a required description, an optional order number and mnemonic, and ten free-use
 * text fields of up to 2000 characters. Every accessor stores or reads its value under a lowercase
 * key in the inherited Entidade store, so a getter and its setter must use the same key string.
 * With only one @Id, getPK returns the code string itself instead of a separate id class.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Class Ly_prova_vest
 *
 */
@Entity
@Table(name = "LY_PROVA_VEST")
public class Ly_prova_vest extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "PROVAVEST", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProvavest() {
        return super.getString("provavest");
    }

    public void setProvavest(String provavest) {
        super.put("provavest", provavest);
    }
    
    @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }
    
    @Column(name = "ORDEM", precision = 3, scale = 0)
    @Digits(integer=3, fraction=0)
    public Short getOrdem() {
        return super.getShort("ordem");
    }

    public void setOrdem(Short ordem) {
        super.put("ordem", ordem);
    }
    
    @Column(name = "MNEMONICO", length = 4)
    @Size(max = 4, message = "deve ter no máximo {max} caracteres")
    public String getMnemonico() {
        return super.getString("mnemonico");
    }

    public void setMnemonico(String mnemonico) {
        super.put("mnemonico", mnemonico);
    }
    
    // Campos de uso livre
    // Todos os seguem o mesmo padrão, variando apenas o valor do número
    // presente no nome do campo.
    
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        // The key fl_field_01 must match the one used in setFl_field_01; each of the ten free
        // fields pairs its getter and setter through its own numbered key.
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }
    
    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }
    
    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }
    
    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }
    
    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }
    
    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }
    
    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }
    
    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }
    
    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }
    
    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        // Last of the ten free fields; adding another needs a new column-mapped getter and setter
        // pair with its own key, since nothing here loops over the fields.
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }
    
    /**
     * Returns the provavest value directly as the key, so the result is null whenever the code is
     * null. Callers get a String, not an id object like the composite-key entities return.
     */
    @Override
    @Transient
    public Serializable getPK() {
        return getProvavest();
    }
    
}
