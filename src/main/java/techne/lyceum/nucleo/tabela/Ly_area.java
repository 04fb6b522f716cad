/*
 * Maps the LY_AREA table to a JPA entity whose column values live in the key-value store inherited
 * from Entidade rather than in fields of its own. Each getter reads with super.getString and each
 * setter writes with super.put under the same lowercase key. JPA reads the annotations on the
 * getters, so it accesses the entity through these getter and setter pairs. The single key column
 * AREA is returned as is by getPK, so the primary key is a plain String with no separate id class.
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
@Table(name = "LY_AREA")
public class Ly_area extends Entidade implements Serializable {

     private static final long serialVersionUID = 1L;

     @Id
	@Column(name = "AREA", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea() { return super.getString("area"); }
	public void setArea(String area) { super.put("area", area); }

     @Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
     @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() { return super.getString("descricao"); }
	public void setDescricao(String descricao) { super.put("descricao", descricao); }

     @Column(name = "OCDE", length = 5)
     @Size(max = 5, message = "deve ter no máximo {max} caracteres")
	public String getOcde() { return super.getString("ocde"); }
	public void setOcde(String ocde) { super.put("ocde", ocde); }

     /**
      * FL_FIELD_01 through FL_FIELD_10 follow one pattern: optional text of up to 2000 characters,
      * each under its own lowercase key. Adding another such column means changing the name in the
      * annotation and in both key strings.
      */
     @Column(name = "FL_FIELD_01", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() { return super.getString("fl_field_01"); }
	public void setFl_field_01(String fl_field_01) { super.put("fl_field_01", fl_field_01); }

     @Column(name = "FL_FIELD_02", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() { return super.getString("fl_field_02"); }
	public void setFl_field_02(String fl_field_02) { super.put("fl_field_02", fl_field_02); }

     @Column(name = "FL_FIELD_03", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() { return super.getString("fl_field_03"); }
	public void setFl_field_03(String fl_field_03) { super.put("fl_field_03", fl_field_03); }

     @Column(name = "FL_FIELD_04", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() { return super.getString("fl_field_04"); }
	public void setFl_field_04(String fl_field_04) { super.put("fl_field_04", fl_field_04); }

     @Column(name = "FL_FIELD_05", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() { return super.getString("fl_field_05"); }
	public void setFl_field_05(String fl_field_05) { super.put("fl_field_05", fl_field_05); }

     @Column(name = "FL_FIELD_06", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() { return super.getString("fl_field_06"); }
	public void setFl_field_06(String fl_field_06) { super.put("fl_field_06", fl_field_06); }

     @Column(name = "FL_FIELD_07", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() { return super.getString("fl_field_07"); }
	public void setFl_field_07(String fl_field_07) { super.put("fl_field_07", fl_field_07); }

     @Column(name = "FL_FIELD_08", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() { return super.getString("fl_field_08"); }
	public void setFl_field_08(String fl_field_08) { super.put("fl_field_08", fl_field_08); }

     @Column(name = "FL_FIELD_09", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() { return super.getString("fl_field_09"); }
	public void setFl_field_09(String fl_field_09) { super.put("fl_field_09", fl_field_09); }

     @Column(name = "FL_FIELD_10", length = 2000)
     @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() { return super.getString("fl_field_10"); }
	public void setFl_field_10(String fl_field_10) { super.put("fl_field_10", fl_field_10); }

     @Transient
     public Serializable getPK() {
          return getArea();
     }

}
