/*
 * Maps one row of LY_LOCALINSC_CONCURSO onto accessors, keyed by the pair of concurso and
 * localinsc. The accessors read and write the keyed storage inherited from Entidade rather than
 * Java fields. Each setter puts a value under a lowercase key, and the matching getter reads that
 * same key back, so the two strings must stay identical or a written value will not be seen. The
 * JPA and validation annotations sit on the getters, so the provider uses property access. getPK
 * assembles the two key properties into a separate id object.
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
@IdClass(Ly_localinsc_concursoId.class)
@Table(name = "LY_LOCALINSC_CONCURSO")
public class Ly_localinsc_concurso
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @Column(name = "CONCURSO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getConcurso() {
      return super.getString("concurso");
   }

   public void setConcurso(String concurso) {
      super.put("concurso", concurso);
   }

   @Id
   @Column(name = "LOCALINSC", nullable = false, length = 100)
   @NotNull
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getLocalinsc() {
      return super.getString("localinsc");
   }

   public void setLocalinsc(String localinsc) {
      super.put("localinsc", localinsc);
   }

   /**
    * BASE1 and BASE2 are optional and limited to three characters each. Neither takes part in the
    * key or in getPK.
    */
   @Column(name = "BASE1", length = 3)
   @Size(max = 3, message = "deve ter no máximo {max} caracteres")
   public String getBase1() {
      return super.getString("base1");
   }

   public void setBase1(String base1) {
      super.put("base1", base1);
   }

   @Column(name = "BASE2", length = 3)
   @Size(max = 3, message = "deve ter no máximo {max} caracteres")
   public String getBase2() {
      return super.getString("base2");
   }

   public void setBase2(String base2) {
      super.put("base2", base2);
   }

   @Column(name = "LASTNUM", nullable = false, precision = 10, scale = 0)
   @NotNull
   @Digits(integer = 10, fraction = 0)
   public Long getLastnum() {
      return super.getLong("lastnum");
   }

   public void setLastnum(Long lastnum) {
      super.put("lastnum", lastnum);
   }

   /**
    * The ten FL_FIELD columns share one pattern: optional text of up to 2000 characters, stored
    * under a key equal to the lowercase column name.
    */
   @Column(name = "FL_FIELD_01", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_01() {
      return super.getString("fl_field_01");
   }

   public void setFl_field_01(String fl_field_01) {
      super.put("fl_field_01", fl_field_01);
   }

   @Column(name = "FL_FIELD_02", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_02() {
      return super.getString("fl_field_02");
   }

   public void setFl_field_02(String fl_field_02) {
      super.put("fl_field_02", fl_field_02);
   }

   @Column(name = "FL_FIELD_03", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_03() {
      return super.getString("fl_field_03");
   }

   public void setFl_field_03(String fl_field_03) {
      super.put("fl_field_03", fl_field_03);
   }

   @Column(name = "FL_FIELD_04", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_04() {
      return super.getString("fl_field_04");
   }

   public void setFl_field_04(String fl_field_04) {
      super.put("fl_field_04", fl_field_04);
   }

   @Column(name = "FL_FIELD_05", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_05() {
      return super.getString("fl_field_05");
   }

   public void setFl_field_05(String fl_field_05) {
      super.put("fl_field_05", fl_field_05);
   }

   @Column(name = "FL_FIELD_06", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_06() {
      return super.getString("fl_field_06");
   }

   public void setFl_field_06(String fl_field_06) {
      super.put("fl_field_06", fl_field_06);
   }

   @Column(name = "FL_FIELD_07", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_07() {
      return super.getString("fl_field_07");
   }

   public void setFl_field_07(String fl_field_07) {
      super.put("fl_field_07", fl_field_07);
   }

   @Column(name = "FL_FIELD_08", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_08() {
      return super.getString("fl_field_08");
   }

   public void setFl_field_08(String fl_field_08) {
      super.put("fl_field_08", fl_field_08);
   }

   @Column(name = "FL_FIELD_09", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_09() {
      return super.getString("fl_field_09");
   }

   public void setFl_field_09(String fl_field_09) {
      super.put("fl_field_09", fl_field_09);
   }

   @Column(name = "FL_FIELD_10", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getFl_field_10() {
      return super.getString("fl_field_10");
   }

   public void setFl_field_10(String fl_field_10) {
      super.put("fl_field_10", fl_field_10);
   }

   @Transient
   public Serializable getPK() {
      Ly_localinsc_concursoId pk = new Ly_localinsc_concursoId();
      pk.setConcurso(getConcurso());
      pk.setLocalinsc(getLocalinsc());
      return pk;
   }
}
