/*
 * Declares raw-SQL lookups for assistants by class offering, by code or name, for the student
 * records tied to an assistant, and for a single assistant row. Unlike its siblings it does not
 * extend IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;

public interface ServicoAuxiliarDAO
{
   public List<DataMap> listarAssistenteTurma( String turma, String disciplina, Short ano, Byte periodo );

   public List<DataMap> listarAssistente( String auxiliar, String nome );

   public List<DataMap> listarAlunoAssistente( String auxiliar );

   public Ly_auxiliar obterPessoaAuxiliar( String auxiliar );

}
