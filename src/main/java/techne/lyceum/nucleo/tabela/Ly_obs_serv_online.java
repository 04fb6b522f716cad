/*
 * Maps one row of LY_OBS_SERV_ONLINE, keyed by the single SERVICO string, to an entity whose
 * values live in the inherited Entidade store instead of fields of its own. Each getter reads and
 * each setter writes under the same lowercase key, so a getter and its setter must use the
 * identical key string to see each other's value.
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

@Entity
@Table(name = "LY_OBS_SERV_ONLINE")
public class Ly_obs_serv_online extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_obs_serv_online() {
        super();
    }

    /**
     * Sole primary key, required and at most 20 characters.
     */
    @Id
    @Column(name = "SERVICO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getServico() {
        return super.getString("servico");
    }

    public void setServico(String servico) {
        super.put("servico", servico);
    }

    @Column(name = "OBS_DETALHE", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getObs_detalhe() {
        return super.getString("obs_detalhe");
    }

    public void setObs_detalhe(String obs_detalhe) {
        super.put("obs_detalhe", obs_detalhe);
    }

    /**
     * OBS_FINAL and OBS_CONFIRMACAO allow up to 7000 characters, OBS_DETALHE 2000 and OBS_ANEXO
     * 255; longer text fails validation, and the setters do not cut it down.
     */
    @Column(name = "OBS_FINAL", length = 7000)
    @Size(max = 7000, message = "deve ter no máximo {max} caracteres")
    public String getObs_final() {
        return super.getString("obs_final");
    }

    public void setObs_final(String obs_final) {
        super.put("obs_final", obs_final);
    }

    @Column(name = "OBS_CONFIRMACAO", length = 7000)
    @Size(max = 7000, message = "deve ter no máximo {max} caracteres")
    public String getObs_confirmacao() {
        return super.getString("obs_confirmacao");
    }

    public void setObs_confirmacao(String obs_confirmacao) {
        super.put("obs_confirmacao", obs_confirmacao);
    }

    @Column(name = "OBS_ANEXO", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getObs_anexo() {
        return super.getString("obs_anexo");
    }

    public void setObs_anexo(String obs_anexo) {
        super.put("obs_anexo", obs_anexo);
    }

    /**
     * Marked transient so it is not mapped as a column; the table has a single-column identity, so
     * the SERVICO value itself serves as the key.
     */
    @Transient
    public Serializable getPK() {
        return getServico();
    }
}
