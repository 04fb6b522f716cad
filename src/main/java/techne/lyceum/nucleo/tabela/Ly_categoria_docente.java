/*
 * Maps LY_CATEGORIA_DOCENTE, a teacher category keyed by the single CATEGORIA code, with values
 * kept in the inherited Entidade store under lowercase keys and accessed by JPA through the
 * annotated getters.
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
 * Categorias de docente.
 */
@Entity
@Table(name = "LY_CATEGORIA_DOCENTE")
public class Ly_categoria_docente extends Entidade implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /** Categoria do docente. */
    @Id
    @Column(name = "CATEGORIA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCategoria() {
        // Primary key: required, at most 20 characters; getPK returns this same value.
        return super.getString("categoria");
    }
    
    public void setCategoria(String categoria) {
        super.put("categoria", categoria);
    }
    

    /** Nome da categoria do docente. */
    @Column(name = "NOME", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getNome() {
        // Optional name; null passes @Size, and a non-null value may have up to 100 characters.
        return super.getString("nome");
    }
    
    public void setNome(String nome) {
        super.put("nome", nome);
    }
    

    /** Fun&ccedil;&atilde;o da categoria do docente. */
    @Column(name = "FUNCAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFuncao() {
        // Optional, at most 20 characters, and not checked against any list here.
        return super.getString("funcao");
    }
    
    public void setFuncao(String funcao) {
        super.put("funcao", funcao);
    }
    

    /** Obt&eacute;m chave prim&aacute;ria. */
    @Transient
    public Serializable getPK() {
        // With a single-column key, the code itself serves as the key object, so no id class is
        // needed.
        return getCategoria();
    }
    
}
