package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Read-only lookup of a student's orientadores, keyed by student code.
 */
public interface ServicoOrientador {

    /**
     * Listagem de orientadores
     *
     * @param codAluno código aluno
     * @return listagem de dados selecionado
     */
    public List<DataMap> listarOrientadores(String codAluno);

}
