/*
 * Maps a row of LY_AJUSTE_COB_RESP to a JPA entity whose composite key is chave plus resp, both
 * stored in the inherited Entidade under lowercase keys. The @Id getters must match the properties
 * of Ly_ajuste_cob_respId, and getPK copies both values into a new instance of it.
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

@Entity
@IdClass(Ly_ajuste_cob_respId.class)
@Table(name = "LY_AJUSTE_COB_RESP")
public class Ly_ajuste_cob_resp extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_ajuste_cob_resp() {
    }

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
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

    @Override
    @Transient
    public Serializable getPK() {
        // @Transient keeps this method out of the column mapping, and each call returns a separate
        // key object.
        Ly_ajuste_cob_respId pk = new Ly_ajuste_cob_respId();
        pk.setChave(this.getChave());
        pk.setResp(this.getResp());
        return pk;
    }
}
