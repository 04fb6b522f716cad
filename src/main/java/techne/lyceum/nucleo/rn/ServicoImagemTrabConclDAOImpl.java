/*
 * Reads stored work files by student code: listar returns every matching row, while baixarTrabalho
 * loads the row whose id is the student code and repackages it for download.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoImagemTrabConclDAOBase;
import techne.lyceum.nucleo.tabela.Ly_imagem_trab_concl;

@Service("servicoImagemTrabConclDAO")
public class 
ServicoImagemTrabConclDAOImpl 
extends ServicoImagemTrabConclDAOBase 
implements ServicoImagemTrabConclDAO 
{
	
	@Override
	public List<Ly_imagem_trab_concl> 
	listar(String aluno) 
	{
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		StringBuilder consulta = new StringBuilder();
		
		// Filters only on ALUNO, so a student with several rows gets all of them.
		consulta.append(" SELECT * FROM LY_IMAGEM_TRAB_CONCL  WHERE ALUNO = :aluno ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("aluno", aluno);
		
		List<Ly_imagem_trab_concl> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_imagem_trab_concl.class);
		
		return lista;
	}
	@Override
    protected void
    validarOperacao(Ly_imagem_trab_concl entidadeVelha, Ly_imagem_trab_concl entidadeNova, OperacaoDAO operacao)
    {
    		
    }

	@Override
	public DataMap 
	baixarTrabalho(String aluno) 
	{
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
        // The map starts empty and is returned even when nothing is found, so callers get an empty
        // DataMap rather than null.
        DataMap arquivo = new DataMap();
        byte[] conteudoArquivo = null;
        String nomeArquivo = null;
        String tipoArquivo = null;
        
        // The student code is used directly as the id, so this lookup yields at most one work per
        // student.
        Ly_imagem_trab_concl trabalho = (Ly_imagem_trab_concl) getRepositorio().buscarPorId(aluno, Ly_imagem_trab_concl.class);

        if(!Validacoes.ehNullOuVazio(trabalho)){
        	conteudoArquivo = trabalho.getArquivo();
            nomeArquivo = trabalho.getNome_arq();
            tipoArquivo = trabalho.getTipo();
             
            // The keys data, fileName and contentType hold the bytes, the file name and the type
            // taken from the found row.
            arquivo.put("data",        conteudoArquivo);
            arquivo.put("fileName",    nomeArquivo);
            arquivo.put("contentType", tipoArquivo);
        }	
        
        return arquivo;
		
	}
}
