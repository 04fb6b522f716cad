/*
 * Declares the service for assistants attached to class offerings. It registers, alters and
 * removes links keyed by assistant, year, term, discipline and class, and lists them with filters.
 * It also copies them between classes or grades and maintains their Ly_agenda_auxturma entries.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;

public interface ServicoAuxiliarTurma
{
   public void cadastrarAuxiliarTurma( DataMap auxiliarTurmaMap );

   public void alterarAuxiliarTurma( DataMap auxiliarTurmaMap );

   public void removerAuxiliarTurma( String auxiliar, Short ano, Byte semestre, String turma, String disciplina );

   public List<DataMap> listarAuxiliaresTurma( Short ano, Byte periodo, String codDisciplina, String codTurma,
         Boolean desconsideraDocenteTurma, String codAuxiliarTurma, Long codPessoa, String nomeCompletoPessoaLike, Long codDocente, String nomeDisciplinaLike,
         QueryAttributes queryAttributes );

   public boolean existeAuxiliarTurma( String codAuxiliar, Short ano, Byte periodo, String codDisciplina, String codTurma );

   /**
    * The destination arguments come before the origin arguments here.
    */
   public void CopiarOutraTurma( String disciplinaDestino, String turmaDestino, Short anoDestino, Byte periodoDestino, String disciplinaOrigem,
         String turmaOrigem, Short anoOrigem, Byte periodoOrigem );

   public void alterarInserirAssistenteTurma( DataMap dados, DataMap dadosNovo );

   public void inserirAssistenteTurma( DataMap dados );

   public void removerAssistenteTurma( DataMap dados );

   /**
    * Takes both the old and the new agenda, unlike the single-entity removal and inclusion below.
    */
   public void alterarAgendaAssistTurma( Ly_agenda_auxturma agendaVelha, Ly_agenda_auxturma agendaNova );

   public void removerAgendaAssistTurma( Ly_agenda_auxturma agenda );

   public void incluirAgendaAssistTurma( Ly_agenda_auxturma agenda );

   public void alterarAssistenteEnsinoPadrao( DataMap dados, DataMap dadosNovo );

   public void inserirAssistenteEnsinoPadrao( DataMap dados );

   public void removerAssistenteEnsinoPadrao( DataMap dados );

   /**
    * Here the origin grade id comes first, which is the reverse of CopiarOutraTurma's order.
    */
   public void CopiarOutraTurmaGrade( Long gradeIdOrigem, Long gradeIdDestino );

   public List<DataMap> listarAuxiliares( Long agenda );
}
