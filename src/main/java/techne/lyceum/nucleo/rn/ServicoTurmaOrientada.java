package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;

/**
 * Contrato com operações relacionadas a turmas orientadas de um docente.
 */
public interface ServicoTurmaOrientada {
	
    /**
     * Lists rows for students oriented by the docente whose orientation is still active, in that
     * curriculum and entry year/semester.
     */
    public List<DataMap> listarTurmasOrientadasPeloDocente( 
        Long codDocente, String codCurso, String turno
        ,String curriculo, Short anoIngresso, Byte semestreIngresso);
    
    /**
     * Retorna turmas orientadas pelo Coordenador. 
     */
    public List<DataMap> listarTurmasOrientadasDoCoordenador(Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurma);
    
}
