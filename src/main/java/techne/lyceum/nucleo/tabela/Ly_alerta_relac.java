/*
 * Maps LY_ALERTA_RELAC to a JPA entity that links a mensagem to a pessoa over a date range and
 * records who created and who last changed the row. Every value lives in the inherited Entidade
 * storage under its lowercase column name. getPK returns the generated id_alerta as the whole key.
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

@Entity
@Table(name = "LY_ALERTA_RELAC")
public class Ly_alerta_relac extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_alerta_relac() {
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_ALERTA", nullable = false, precision = 15)
    @Digits(integer = 15, fraction = 0)
    public Long getId_alerta() {
        return super.getLong("id_alerta");
    }

    public void setId_alerta(Long id_alerta) {
        super.put("id_alerta", id_alerta);
    }

    @Column(name = "PESSOA", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getPessoa() {
        return super.getLong("pessoa");
    }

    public void setPessoa(Long pessoa) {
        super.put("pessoa", pessoa);
    }

    /**
     * data_ini is required, while data_fim below is optional, so a row can have a start date with
     * no end date.
     */
    @Column(name = "DATA_INI", nullable = false, length = 23)
    @NotNull
    public Date getData_ini() {
        return super.getDate("data_ini");
    }

    public void setData_ini(Date data_ini) {
        super.put("data_ini", data_ini);
    }

    @Column(name = "DATA_FIM", length = 23)
    public Date getData_fim() {
        return super.getDate("data_fim");
    }

    public void setData_fim(Date data_fim) {
        super.put("data_fim", data_fim);
    }

    @Column(name = "MENSAGEM", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMensagem() {
        return super.getString("mensagem");
    }

    public void setMensagem(String mensagem) {
        super.put("mensagem", mensagem);
    }

    /**
     * Both creation fields are required, so usuario_criacao and data_criacao must be set before
     * validation passes. This class does not fill them itself.
     */
    @Column(name = "USUARIO_CRIACAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUsuario_criacao() {
        return super.getString("usuario_criacao");
    }

    public void setUsuario_criacao(String usuario_criacao) {
        super.put("usuario_criacao", usuario_criacao);
    }

    @Column(name = "DATA_CRIACAO", nullable = false, length = 23)
    @NotNull
    public Date getData_criacao() {
        return super.getDate("data_criacao");
    }

    public void setData_criacao(Date data_criacao) {
        super.put("data_criacao", data_criacao);
    }

    /**
     * The alteration fields are optional. The user name is limited to 20 characters, the same
     * limit as usuario_criacao.
     */
    @Column(name = "USUARIO_ALTERACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUsuario_alteracao() {
        return super.getString("usuario_alteracao");
    }

    public void setUsuario_alteracao(String usuario_alteracao) {
        super.put("usuario_alteracao", usuario_alteracao);
    }

    @Column(name = "DATA_ALTERACAO", length = 23)
    public Date getData_alteracao() {
        return super.getDate("data_alteracao");
    }

    public void setData_alteracao(Date data_alteracao) {
        super.put("data_alteracao", data_alteracao);
    }

    @Override
    @Transient
    public Serializable getPK() {
        // Returns the Long id itself rather than a key object. It equals another row's PK only
        // when the ids match.
        return this.getId_alerta();
    }
}
