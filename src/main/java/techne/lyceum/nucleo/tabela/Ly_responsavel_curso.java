/*
 * Maps one row of LY_RESPONSAVEL_CURSO: a name, a role and an identity number tied to a course
 * over a required start and end date, with an optional long text field. The accessors store each
 * column under a lowercase key in the storage inherited from Entidade. Because the JPA annotations
 * sit on the getters, the provider works through these pairs. getPK exposes the database-generated
 * identity.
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
 * Tabela definicao dos responsáveis por cada curso
 */
@Entity
@Table(name = "LY_RESPONSAVEL_CURSO")
public class Ly_responsavel_curso extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * CODIGO
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_RESP_CURSO", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_resp_curso() {
        // The database assigns this value on insert because of IDENTITY, so a new instance is
        // persisted without calling the setter.
        return getLong("id_resp_curso");
    }

    public void setId_resp_curso(Long id_resp_curso) {
        put("id_resp_curso", id_resp_curso);
    }

    /**
     * CURSO
     */
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return getString("curso");
    }

    public void setCurso(String curso) {
        put("curso", curso);
    }

    /**
     * NOME
     */
    @Column(name = "NOME", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getNome() {
        return getString("nome");
    }

    public void setNome(String nome) {
        put("nome", nome);
    }

    /**
     * FUNÇÃO
     */
    @Column(name = "FUNCAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFuncao() {
        return getString("funcao");
    }

    public void setFuncao(String funcao) {
        put("funcao", funcao);
    }

    /**
     * DATA_INICIAL
     */
    @Column(name = "DATA_INICIAL", nullable = false, length = 23)
    @NotNull
    public Date getData_inicial() {
        // DATA_INICIAL and DATA_FINAL are both required, and @NotNull matches their non-nullable
        // columns; the length of 23 does not apply to date columns.
        return getDate("data_inicial");
    }

    public void setData_inicial(Date data_inicial) {
        put("data_inicial", data_inicial);
    }

    /**
     * DATA_FINAL
     */
    @Column(name = "DATA_FINAL", nullable = false, length = 23)
    @NotNull
    public Date getData_final() {
        return getDate("data_final");
    }

    public void setData_final(Date data_final) {
        put("data_final", data_final);
    }

    /**
     * RG_NUM
     */
    @Column(name = "RG_NUM", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getRg_num() {
        // Identity number kept as optional text of up to 15 characters.
        return getString("rg_num");
    }

    public void setRg_num(String rg_num) {
        put("rg_num", rg_num);
    }

    /**
     * PORTARIA
     */
    @Column(name = "PORTARIA", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getPortaria() {
        // The longest field here, up to 255 characters, with null allowed.
        return getString("portaria");
    }

    public void setPortaria(String portaria) {
        put("portaria", portaria);
    }


    @Transient
    public Serializable getPK() {
        return getId_resp_curso();
    }
}
