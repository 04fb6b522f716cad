/*
 * Maps LY_RESET_SENHA as a JPA entity whose values live in the inherited Entidade storage under
 * lowercase keys. The single-column key ID_RESET_SENHA is generated by the database on insert.
 * getPK returns it directly, so the key is null until the row has been inserted.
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

/**
 * Classe Ly_reset_senha: Esta classe persiste na base de dados os pedidos de reset de senha.
 * 
 */
@Entity
@Table(name = "LY_RESET_SENHA")
public class Ly_reset_senha extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_RESET_SENHA", nullable = false, precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getId_reset_senha() {
        return super.getLong("id_reset_senha");
    }
    
    public void setId_reset_senha(Long id_reset_senha) {
        super.put("id_reset_senha", id_reset_senha);
    }

    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    @NotNull @Digits(integer = 10, fraction = 0)
    public Long getPessoa() {
        return super.getLong("pessoa");
    }
    
    public void setPessoa(Long pessoa) {
        super.put("pessoa", pessoa);
    }

    @Column(name = "DATA_PEDIDO", nullable = false, length = 23)
    @NotNull
    public Date getData_pedido() {
        return super.getDate("data_pedido");
    }
    
    public void setData_pedido(Date data_pedido) {
        super.put("data_pedido", data_pedido);
    }

    /**
     * DATA_EXPIRADO and DATA_ALTERADO below are optional, while DATA_PEDIDO and CODIGO must be set
     * for validation to pass.
     */
    @Column(name = "DATA_EXPIRADO", length = 23)
    public Date getData_expirado() {
        return super.getDate("data_expirado");
    }
    
    public void setData_expirado(Date data_expirado) {
        super.put("data_expirado", data_expirado);
    }

    @Column(name = "CODIGO", nullable = false, length = 100)
    @NotNull @Size(max = 100, message="deve ter no máximo {max} caracteres")
    public String getCodigo() {
        return super.getString("codigo");
    }
    
    public void setCodigo(String codigo) {
        super.put("codigo", codigo);
    }

    @Column(name = "DATA_ALTERADO", length = 23)
    public Date getData_alterado() {
        return super.getDate("data_alterado");
    }
    
    public void setData_alterado(Date data_alterado) {
        super.put("data_alterado", data_alterado);
    }

    @Override
    @Transient
    public Serializable getPK() {
        return getId_reset_senha();
    }

}
