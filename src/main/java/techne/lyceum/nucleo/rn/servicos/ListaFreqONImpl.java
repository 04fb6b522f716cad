/*
 * Implements ListaFreqON by passing every call straight to the injected ServicoListaFreqDAO, with
 * arguments in the same order and no checks or conversions of its own.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoListaFreqDAO;

/**
 * Registered under the bean name ListaFreqON, capitalised unlike the other services in this
 * package. Lookups by name must use this exact spelling.
 */
@Service("ListaFreqON")
public class ListaFreqONImpl implements ListaFreqON
{
    @Autowired
    private ServicoListaFreqDAO servicoListaFreqDAO;

    @Override
    public List<DataMap> listarAnos() 
    {
        return this.servicoListaFreqDAO.listarAnos();
    }

    @Override
    public List<DataMap> listarPeriodo() 
    {
        return this.servicoListaFreqDAO.listarPeriodo();
    }

    @Override
    public List<DataMap> listarListaFreq(Short ano, Byte semestre, String disciplina, String turma, Date dtIni, Date dtFim, String baixa, String reposicao) 
    {
        return this.servicoListaFreqDAO.listarListaFreq(ano, semestre, disciplina, turma, dtIni, dtFim, baixa, reposicao);
    }

    /**
     * All nine String arguments are forwarded by position, so a swap between any two still
     * compiles.
     */
    @Override
    public void removerFrequencia(String lista, String comComponentes, String comBaixas, String comListaImpressa, String agenda, String disciplina, String turma, String ano, String semestre) 
    {
        this.servicoListaFreqDAO.removerFrequencia(lista, comComponentes, comBaixas, comListaImpressa, agenda, disciplina, turma, ano, semestre);
    }
}
