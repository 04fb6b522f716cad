/*
 * Maps LY_TELEFONES_EMPRESA rows, keyed by the pair EMPRESA plus CHAVE declared through the
 * Ly_telefones_empresaId id class. All values are kept in the inherited Entidade store under
 * lowercase column names. Getter annotations make JPA use property access, so reads and writes
 * pass through the accessors. Besides the required TIPO and FONE and the optional CONTATO and DDD,
 * the table carries ten optional text columns, FL_FIELD_01 to FL_FIELD_10, of up to 2000
 * characters each. getPK assembles a key object from the two @Id properties so callers can compare
 * keys by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_telefones_empresaId.class)
@Table(name = "LY_TELEFONES_EMPRESA")
public class Ly_telefones_empresa extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @Id
    @Column(name = "EMPRESA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEmpresa()
    {
        return super.getString("empresa");
    }

    public void setEmpresa(String empresa)
    {
        super.put("empresa", empresa);
    }

    /**
     * CHAVE is filled by a database identity column on insert. Before saving, only EMPRESA of the
     * key is set, and getPK yields a key whose chave is null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getChave()
    {
        return super.getLong("chave");
    }

    public void setChave(Long chave)
    {
        super.put("chave", chave);
    }

    @Column(name = "TIPO", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo()
    {
        return super.getString("tipo");
    }

    public void setTipo(String tipo)
    {
        super.put("tipo", tipo);
    }

    @Column(name = "FONE", nullable = false, length = 30)
    @NotNull
    @Size(max = 30, message = "deve ter no máximo {max} caracteres")
    public String getFone()
    {
        return super.getString("fone");
    }

    public void setFone(String fone)
    {
        super.put("fone", fone);
    }

    /**
     * CONTATO has only a size cap, so null passes validation while a 101-character value fails.
     */
    @Column(name = "CONTATO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getContato()
    {
        return super.getString("contato");
    }

    public void setContato(String contato)
    {
        super.put("contato", contato);
    }

    /**
     * The ten FL_FIELD columns share one pattern: optional, at most 2000 characters, each under
     * its own key in the store. Adding another means a new annotated getter and setter pair using
     * a matching key.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01()
    {
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01)
    {
        super.put("fl_field_01", fl_field_01);
    }

    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02()
    {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02)
    {
        super.put("fl_field_02", fl_field_02);
    }

    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03()
    {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03)
    {
        super.put("fl_field_03", fl_field_03);
    }

    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04()
    {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04)
    {
        super.put("fl_field_04", fl_field_04);
    }

    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05()
    {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05)
    {
        super.put("fl_field_05", fl_field_05);
    }

    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06()
    {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06)
    {
        super.put("fl_field_06", fl_field_06);
    }

    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07()
    {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07)
    {
        super.put("fl_field_07", fl_field_07);
    }

    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08()
    {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08)
    {
        super.put("fl_field_08", fl_field_08);
    }

    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09()
    {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09)
    {
        super.put("fl_field_09", fl_field_09);
    }

    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10()
    {
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10)
    {
        super.put("fl_field_10", fl_field_10);
    }

    /**
     * DDD is optional and limited to 10 characters.
     */
    @Column(name = "DDD", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getDdd()
    {
        return super.getString("ddd");
    }

    public void setDdd(String ddd)
    {
        super.put("ddd", ddd);
    }

    @Transient
    public Serializable getPK()
    {
        Ly_telefones_empresaId pk = new Ly_telefones_empresaId();
        pk.setEmpresa(getEmpresa());
        pk.setChave(getChave());
        return pk;
    }

}
