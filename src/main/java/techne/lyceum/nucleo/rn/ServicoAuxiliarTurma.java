package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_agenda_auxturma;

public interface ServicoAuxiliarTurma
{
   public void cadastrarAuxiliarTurma( DataMap dados );

   public void alterarAuxiliarTurma( DataMap dados );

   /**
    * An assistant in a class is keyed by auxiliar, ano, semestre, turma and disciplina. The remove
    * and existence methods take that same key.
    */
   public void removerAuxiliarTurma( String auxiliar, Short ano, Byte semestre, String turma, String disciplina );

   public List<DataMap> listarAuxiliaresTurma( Short ano, Byte semestre, String turma, String disciplina,
         Boolean monitoriaPaga, String funcao, Long CodAux, String NomeAux, Long CodAluno, String NomeAluno,
         QueryAttributes queryAttributes );

   public boolean existeAuxiliarTurma( String auxiliar, Short ano, Byte semestre, String turma, String disciplina );

   /**
    * The target class comes first and the source ("Original") second.
    */
   public void CopiarOutraTurma( String turma, String disciplina, Short ano, Byte semestre, String turmaOriginal,
         String disciplinaOriginal, Short anoOriginal, Byte semestreOriginal );

   public void alterarInserirAssistenteTurma( DataMap dados, DataMap dadosNovo );

   public void inserirAssistenteTurma( DataMap dados );

   public void removerAssistenteTurma( DataMap dados );

   public void alterarAgendaAssistTurma( Ly_agenda_auxturma agendaVelha, Ly_agenda_auxturma agendaNova );

   public void removerAgendaAssistTurma( Ly_agenda_auxturma agenda );

   public void incluirAgendaAssistTurma( Ly_agenda_auxturma agenda );

   public void alterarAssistenteEnsinoPadrao( DataMap dados, DataMap dadosNovo );

   public void inserirAssistenteEnsinoPadrao( DataMap dados );

   public void removerAssistenteEnsinoPadrao( DataMap dados );

   /**
    * Source comes first, then target, which is the reverse of CopiarOutraTurma.
    */
   public void CopiarOutraTurmaGrade( Long codTurmaOrigem, Long codTurma );

   public List<DataMap> listarAuxiliares( Long codTurma );
}
