package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.S_valida_aol_solicitacao_servico;
import techne.lyceum.util.Validacoes;

/**
 * Service implementation that validates a secretary solicitation by calling a
 * stored procedure and raising an exception when the procedure returns a message.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoSecretariaVirtual#ChamaSP_S_valida_aol_solicitacao_servico(java.lang.String, java.lang.String, java.lang.String, java.lang.Boolean, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void ChamaSP_S_valida_aol_solicitacao_servico(String pAluno, String pServico, String p_pessoalogada,
			Boolean p_bESenhaMestre, String qtd, String observacao, List<String> parametrosItem){
		
		DataMap dm = new DataMap();
		S_valida_aol_solicitacao_servico.Params parametros = new S_valida_aol_solicitacao_servico.Params();
		parametros.setP_aluno(pAluno);
		parametros.setP_servico(pServico);
		parametros.setP_pessoalogada(p_pessoalogada);
		// p_bESenhaMestre must not be null, because unboxing a null Boolean throws
		// NullPointerException. The procedure receives "S" or "N".
		if(p_bESenhaMestre){
			parametros.setP_esenhamestre("S");
		}else{
			parametros.setP_esenhamestre("N");
		}
		// A null qtd leaves the quantity unset. Otherwise it must parse as a decimal, so "2"
		// becomes 2, and a non-numeric value throws NumberFormatException.
		if(qtd != null){
			parametros.setP_qtd(new BigDecimal(qtd));	
		}
		parametros.setP_observacao(observacao);
		// Up to ten item parameters are passed to the procedure; further items are ignored
		if(!Validacoes.ehNullOuVazio(parametrosItem)){
			for (int i = 0; i < parametrosItem.size(); i++) {
				// Item at index i is passed as p_param(i+1), so the third list element goes to
				// p_param3.
				if(i == 0){
					parametros.setP_param1(parametrosItem.get(i));
				}else{
					if(i == 1){
						parametros.setP_param2(parametrosItem.get(i));
					}else{
						if(i == 2){
							parametros.setP_param3(parametrosItem.get(i));
						}else{
							if(i == 3){
								parametros.setP_param4(parametrosItem.get(i));
							}else{
								if(i == 4){
									parametros.setP_param5(parametrosItem.get(i));
								}else{
									if(i == 5){
										parametros.setP_param6(parametrosItem.get(i));
									}else{
										if(i == 6){
											parametros.setP_param7(parametrosItem.get(i));
										}else{
											if(i == 7){
												parametros.setP_param8(parametrosItem.get(i));
											}else{
												if(i == 8){
													parametros.setP_param9(parametrosItem.get(i));
												}else{
													if(i == 9){
														parametros.setP_param10(parametrosItem.get(i));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The message is cleared before the call so that only text set by the procedure is read
		// afterwards.
		parametros.setP_msg(null);
		
		S_valida_aol_solicitacao_servico.execute(repositorio, parametros);
		String msgRetorno = parametros.getP_msg();
		// Any non-empty message means the procedure rejected the solicitation, and it becomes the
		// exception text.
		if(!Validacoes.ehNullOuVazio(msgRetorno)){
			throw new LyceumException(msgRetorno);
		}
	}
	
}
