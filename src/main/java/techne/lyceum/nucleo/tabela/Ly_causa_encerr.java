/*
 * Maps LY_CAUSA_ENCERR, the list of codes for ending an enrollment, as an entity with a
 * single-column key and an optional description. Values live in the inherited Entidade store: each
 * setter puts a value under a lowercase key, and the matching getter reads that key back. JPA
 * reads and writes through these getters because the mapping annotations are on them. Ten optional
 * free-text columns of up to 2000 characters each follow the same pattern and carry no rules of
 * their own.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Cadastra causas de encerramento de matr&iacute;cula.
 */
@Entity
@Table(name = "LY_CAUSA_ENCERR")
public class Ly_causa_encerr extends Entidade implements Serializable {
    
    /**
     * Serialization version; changing it breaks deserialization of instances serialized before.
     */
    private static final long serialVersionUID = 1L;
    
    /** C&oacute;digo do motivo de encerramento. */
    @Id
    @Column(name = "CAUSA_ENCERR", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCausa_encerr() {
        // Required code of at most 20 characters; it is also what getPK returns, so changing it
        // changes the entity's identity.
        return super.getString("causa_encerr");
    }
    
    public void setCausa_encerr(String causa_encerr) {
        super.put("causa_encerr", causa_encerr);
    }
    

    /** Descri&ccedil;&atilde;o do c&oacute;digo do motivo de encerramento. */
    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        // Optional here, unlike the description in Ly_causa_trancamento: with no @NotNull, null
        // passes, and only a length above 100 fails.
        return super.getString("descricao");
    }
    
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }
    

    /** Campo adicional 01. */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        // Null passes @Size; a string of 2001 characters fails with "deve ter no máximo 2000
        // caracteres".
        return super.getString("fl_field_01");
    }
    
    /**
     * The key string must match the one getFl_field_01 reads; each of the ten fields uses its own
     * key, fl_field_01 through fl_field_10.
     */
    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }
    

    /** Campo adicional 02. */
    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }
    
    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }
    

    /** Campo adicional 03. */
    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }
    
    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }
    

    /** Campo adicional 04. */
    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }
    
    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }
    

    /** Campo adicional 05. */
    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }
    
    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }
    

    /** Campo adicional 06. */
    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }
    
    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }
    

    /** Campo adicional 07. */
    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }
    
    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }
    

    /** Campo adicional 08. */
    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }
    
    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }
    

    /** Campo adicional 09. */
    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }
    
    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }
    

    /** Campo adicional 10. */
    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        // Last of the ten additional fields; the key fl_field_10 keeps the two-digit suffix,
        // matching the column FL_FIELD_10.
        return super.getString("fl_field_10");
    }
    
    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }
    

    /** Obt&eacute;m chave prim&aacute;ria. */
    @Transient
    public Serializable getPK() {
        // Returns the code itself as the key; the single @Id column needs no id class, and
        // @Transient keeps this method out of the mapping.
        return getCausa_encerr();
    }
    
}
