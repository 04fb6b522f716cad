/*
 * Maps LY_VALIDACAO_MATRICULA as a JPA entity whose single key is the VALIDACAO string, which
 * getPK returns unchanged. Its accessors read and write the inherited Entidade store under
 * lowercase column names. DESCRICAO and MENSAGEM_ERRO are optional text of at most 100 characters
 * each.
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
 * LY_VALIDACAO_MATRICULA
 */
@Entity
@Table(name = "LY_VALIDACAO_MATRICULA")
public class Ly_validacao_matricula extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "VALIDACAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * VALIDACAO
     */
    public String getValidacao() {
        return super.getString("validacao");
    }
    /**
     * VALIDACAO
     */
    public void setValidacao(String validacao) {
        super.put("validacao", validacao);
    }

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    /**
     * DESCRICAO
     */
    public String getDescricao() {
        return super.getString("descricao");
    }
    /**
     * DESCRICAO
     */
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name = "MENSAGEM_ERRO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    /**
     * MENSAGEM_ERRO
     */
    public String getMensagem_erro() {
        return super.getString("mensagem_erro");
    }
    /**
     * MENSAGEM_ERRO
     */
    public void setMensagem_erro(String mensagem_erro) {
        super.put("mensagem_erro", mensagem_erro);
    }

    @Transient
    public Serializable getPK() {
        // Returns the String itself, so the identifier is the VALIDACAO text with no wrapper
        // object.
        return getValidacao();
    }
}
