/*
 * Maps a row of LY_AUX_LANC_DEB_BOLETO onto an Entidade that keeps each column under a lowercase
 * key, written by put and read back by a typed getter. Seven @Id getters make up the composite key
 * declared by @IdClass: sessao_id, resp, aluno, ano, periodo, parcela and dt_venc. getPK copies
 * all seven into a Ly_aux_lanc_deb_boletoId. Only GRUPO_DESCONTO and GRUPO_ENCARGO lie outside the
 * key, and both are optional text of up to 20 characters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
 * Persistent class for entity stored in table "LY_AUX_LANC_DEB_BOLETO"
 */
@Entity
@IdClass(Ly_aux_lanc_deb_boletoId.class)
@Table(name = "LY_AUX_LANC_DEB_BOLETO")
public class Ly_aux_lanc_deb_boleto extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_aux_lanc_deb_boleto() {
    }

    @Id
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSessao_id() {
        // Every key getter must read the same string its setter writes; getPK reads the key only
        // through these getters.
        return super.getString("sessao_id");
    }

    public void setSessao_id(String sessao_id) {
        super.put("sessao_id", sessao_id);
    }

    @Id
    @Column(name = "RESP", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
        return super.getString("resp");
    }

    public void setResp(String resp) {
        super.put("resp", resp);
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        // ANO allows four digits, which fit in a Short, since Short reaches 32767. The four-digit
        // limit itself comes from @Digits, not from the Java type.
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() {
        // PERIODO is held as a Byte, whose range of -128 to 127 covers the two digits @Digits
        // allows, from 0 to 99.
        return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Id
    @Column(name = "PARCELA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getParcela() {
        // PARCELA allows three digits, at most 999, which fit within a Short.
        return super.getShort("parcela");
    }

    public void setParcela(Short parcela) {
        super.put("parcela", parcela);
    }

    @Id
    @Column(name = "DT_VENC", nullable = false, length = 23)
    @NotNull
    public Date getDt_venc() {
        // DT_VENC belongs to the key, so changing it on an entity changes the key that getPK
        // builds.
        return super.getDate("dt_venc");
    }

    public void setDt_venc(Date dt_venc) {
        super.put("dt_venc", dt_venc);
    }

    @Column(name = "GRUPO_DESCONTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_desconto() {
        // GRUPO_DESCONTO and GRUPO_ENCARGO are the only non-key columns; both may be null and are
        // checked only for length.
        return super.getString("grupo_desconto");
    }

    public void setGrupo_desconto(String grupo_desconto) {
        super.put("grupo_desconto", grupo_desconto);
    }

    @Column(name = "GRUPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_encargo() {
        return super.getString("grupo_encargo");
    }

    public void setGrupo_encargo(String grupo_encargo) {
        super.put("grupo_encargo", grupo_encargo);
    }

    @Transient
    public Serializable getPK() {
        // Copies the seven key values in declaration order into a new object on each call. A later
        // setter call replaces the stored value but does not touch a key already returned.
        Ly_aux_lanc_deb_boletoId pk = new Ly_aux_lanc_deb_boletoId();
        pk.setSessao_id(getSessao_id());
        pk.setResp(getResp());
        pk.setAluno(getAluno());
        pk.setAno(getAno());
        pk.setPeriodo(getPeriodo());
        pk.setParcela(getParcela());
        pk.setDt_venc(getDt_venc());
        return pk;
    }

}
