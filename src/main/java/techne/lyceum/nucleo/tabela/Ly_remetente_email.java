/*
 * Maps the LY_REMETENTE_EMAIL table as a JPA entity whose row values live in the inherited
 * Entidade storage. Each setter puts its value under a lowercase key, and the matching getter
 * reads it back by that same key. The primary key is the pair usuario plus remetente_email,
 * declared through @IdClass, and getPK assembles that pair into a Ly_remetente_emailId.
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Ly_remetente_email: Esta classe persiste na base de dados os remetentes de email, identificados pelo usuario
 * e pelo endereco do remetente.
 * 
 */
@Entity
@IdClass(Ly_remetente_emailId.class)
@Table(name = "LY_REMETENTE_EMAIL")
public class Ly_remetente_email extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Bean Validation fills {max} from the annotation, so a 21-character usuario is reported as
     * "deve ter no máximo 20 caracteres"; REMETENTE_EMAIL and DESCRICAO work the same way with
     * 100.
     */
    @Id
    @Column(name = "USUARIO", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getUsuario() {
        return super.getString("usuario");
    }
    
    public void setUsuario(String usuario) {
        super.put("usuario", usuario);
    }

    @Id
    @Column(name = "REMETENTE_EMAIL", nullable = false, length = 100)
    @NotNull @Size(max = 100, message="deve ter no máximo {max} caracteres")
    public String getRemetente_email() {
        return super.getString("remetente_email");
    }
    
    public void setRemetente_email(String remetente_email) {
        super.put("remetente_email", remetente_email);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull @Size(max = 100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name = "DATA_INICIO", nullable = false, length = 23)
    @NotNull
    public Date getData_inicio() {
        return super.getDate("data_inicio");
    }
    
    public void setData_inicio(Date data_inicio) {
        super.put("data_inicio", data_inicio);
    }

    @Column(name = "DATA_FIM", length = 23)
    public Date getData_fim() {
        return super.getDate("data_fim");
    }
    
    public void setData_fim(Date data_fim) {
        super.put("data_fim", data_fim);
    }

    @Override
    @Transient
    public Serializable getPK() {
        Ly_remetente_emailId pk = new Ly_remetente_emailId();
        pk.setUsuario(getUsuario());
        pk.setRemetente_email(getRemetente_email());
        return pk;
    }

}
