/*
 * Spring-managed transactional DAO for Ly_acordo. obterAcordo loads one row by code through the
 * inherited repository. validarOperacao, a hook from the base class, rejects inserts or updates
 * whose CNPJ or CPF fields are set but fail validation.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAcordoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_acordo;

@Service("servicoAcordoDAO")
@Transactional 
public class ServicoAcordoDAOImpl extends ServicoAcordoDAOBase implements ServicoAcordoDAO {

	@Override
	public Ly_acordo obterAcordo(Long acordo) {
		// A missing code is rejected before any SQL is built or run.
		Validacoes.validarCampoObrigatorio(acordo, "Código do Acordo"); 
		
		String sql = "select * from ly_acordo where acordo = :acordo";

		DataMap param = new DataMap();
		param.put("acordo", acordo);

		System.out.println(getRepositorio().getConnection()); 
		
		// Maps the single row matching the named parameter :acordo onto a Ly_acordo.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_acordo.class);
	}				
	
	@Override
	protected void validarOperacao(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked. A null document field passes; only a non-null
		// invalid one throws. The first failure is reported, checked in the order emitente CNPJ,
		// avaliador CPF, emitente CPF.
		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)){ 	
			if(entidadeNova.getEmit_cgc()!=null && !Validacoes.validaCnpj(entidadeNova.getEmit_cgc())) {
				throw new LyceumException("CNPJ Emitente inválido!");
			}
			
			if(entidadeNova.getCpf_avalfiad()!=null && !Validacoes.validaCPF(entidadeNova.getCpf_avalfiad())){
				throw new LyceumException("CPF Avaliador inválido!");
			}
			
			if(entidadeNova.getEmit_cpf()!=null && !Validacoes.validaCPF(entidadeNova.getEmit_cpf())){
				throw new LyceumException("CPF Emitente inválido!");
			}			
		}
	}	
}
