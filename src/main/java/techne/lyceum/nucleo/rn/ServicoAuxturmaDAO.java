/*
 * Declares data access for Ly_auxturma rows. It adds queries for other classes and for the
 * assistants of a discipline, class, year and term, plus a default-assistant insertion that takes
 * discipline and class arrays with a year, term and grade id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxturma;

public interface ServicoAuxturmaDAO extends IServicoDAO<Ly_auxturma> {

   public List<DataMap> listarOutrasTurmas( String disciplina, String turma, Short ano, Byte periodo );

   public List<DataMap> listarAssistenteEnsino( String turma, String disciplina, Short ano, Byte periodo );

   public void inserirAssistenteEnsinoPadrão( String[] disciplina, String[] turma, Short ano, Byte periodo,
         Long gradeId );
}
