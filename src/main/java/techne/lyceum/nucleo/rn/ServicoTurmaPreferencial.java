package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.Opcoes;

/**
 * Contrato com operações relacionadas a disciplinas em uma turma preferencial.
 */
public interface ServicoTurmaPreferencial {
    
    /**
     * Lista turmas preferenciais a partir do currículo (curso, turno e curriculo).
     * 
     * @param curso Código do curso.
     * @param turno Código do turno.
     * @param curriculo Código do currículo.
     * @param ano Ano.
     * @param disciplina Código da disciplina.
     * @param turma Código da turma.
     * @param situacaoMatricula. Código da situação da matrícula.
     * @return Turmas preferenciais encontradas. 
     */
    List<DataMap> listarTurmasPreferenciais(String curso, String turno, String curriculo, Short ano, String disciplina, String turma, String situacaoMatricula);
    
    /**
     * Lista turmas preferenciais a partir do currículo (curso, turno e curriculo).
     * 
     * @param curso Código do curso.
     * @param turno Código do turno.
     * @param curriculo Código do currículo.
     * @param disciplina Filtro por disciplina curricular
     * @param ano Filtro por ano
     * @param periodo Filtro por período
     * @return Turmas preferenciais encontradas. 
     */
    List<DataMap> listarTurmasPreferenciais(String curso, String turno, String curriculo, String disciplina, Opcoes opcoes, Short ano, Byte periodo);
    

    /**
     * Lista as turmas pelo curso, turno, currículo e ano.
     */
    List<DataMap> listar(String curso, String turno, String curriculo, Short ano);

    
}
