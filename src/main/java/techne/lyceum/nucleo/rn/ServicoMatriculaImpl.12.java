package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.logging.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.Atualiza_composicao_imagem;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {

	private Repositorio repositorio;
	
	private static final Logger LOG = Logger.getLogger(ServicoMatriculaImpl.class.getName());
	
	/**
	 * <b>Executa a Stored Procedure {@code SP_ATUALIZA_COMPOSICAO_IMAGEM}</b> para a turma da matrícula
	 * e, quando houver, para as subturmas 1 e 2, registrando em log a mensagem retornada.
	 * @param matricula
	 * @param ehInsercao <b>TRUE</b> = inserção de um aluno na turma; <b>FALSE</b> = remoção de um aluno da turma;
	 */
	@Override
	@Transactional(propagation = Propagation.NESTED)
	public void atualizaComposicaoImagem(Ly_matricula matricula, boolean ehInsercao) {
		
		// INSERE when a student is added to the class, REMOVE when one is removed; the same
		// context goes to every call below.
		String contexto = "";
		if(ehInsercao)
			contexto = "INSERE";
		else
			contexto = "REMOVE";
			
		// One Params instance serves all three calls; later calls change only the turma, so aluno,
		// disciplina, ano, semestre and contexto keep the values set here.
		Atualiza_composicao_imagem.Params p = new Atualiza_composicao_imagem.Params();
		
		p.setP_aluno(matricula.getAluno());
		p.setP_disciplina(matricula.getDisciplina());
		p.setP_turma(matricula.getTurma());
		// Ano and semestre are narrowed to short and byte before becoming BigDecimal; a null stays
		// null.
		p.setP_ano(matricula.getAno() != null ? new BigDecimal(matricula.getAno().shortValue()) : null );
		p.setP_semestre(matricula.getSemestre() != null ? new BigDecimal(matricula.getSemestre().byteValue()) : null );
		p.setP_contexto(contexto);
		
		// Under NESTED propagation, a caller's transaction gets a savepoint here, so an exception
		// can roll back these calls without undoing the caller's work.
		Atualiza_composicao_imagem.execute( repositorio, p );
		
		// A returned message is only logged; it never stops the subturma calls.
		if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
			String msgErro = p.getP_mensagem();
			LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "Turma: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
		}
		
		// A null or empty subturma is skipped; subturma 1 always runs before subturma 2.
		if(!Validacoes.ehNullOuVazio( matricula.getSubturma1() ) ) {
			
			p.setP_turma(matricula.getSubturma1());
		
			Atualiza_composicao_imagem.execute( repositorio, p );
			
			if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
				String msgErro = p.getP_mensagem();
				LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "SubTurma1: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
			}
		}
		
		if(!Validacoes.ehNullOuVazio( matricula.getSubturma2() ) ) {
			
			p.setP_turma(matricula.getSubturma2());
		
			Atualiza_composicao_imagem.execute( repositorio, p );
			
			if(!Validacoes.ehNullOuVazio( p.getP_mensagem() ) ) {
				String msgErro = p.getP_mensagem();
				LOG.info("Execucao de sp_ATUALIZA_COMPOSICAO_IMAGEM retornou a seguinte mensagem: " + msgErro + ". " + "Parâmetros: " + "Aluno: "+ p.getP_aluno() + "; " + "Disciplina: "+ p.getP_disciplina() + "; " + "SubTurma2: "+ p.getP_turma() + "; " + "Ano: "+ p.getP_ano() + "; " + "Semestre: "+ p.getP_semestre() + "; " + "Contexto: "+ p.getP_contexto() + ";");
			}
		}
	}
}
