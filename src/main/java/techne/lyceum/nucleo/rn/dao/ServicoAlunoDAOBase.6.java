package techne.lyceum.nucleo.rn.dao;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Base for the student service. Each validarReference method guards one table that stores a
 * student's ALUNO value, and refuses removal while any row there still holds it. Insertions and
 * updates pass through every one of these methods without a query.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {
    
    /**
     * Blocks removal of a student still named by an LY_CANDIDATO row.
     */
    protected void validarReferenceFkLyCandiAlunoCanLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                // DISTINCT 1 reads no column and yields at most one row, so the database only
                // reports whether a referencing row exists.
                String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                // The key comes from the old entity, so it must be non-null whenever the operation
                // is REMOCAO. entidadeNova is never read by any check here, so it may be null.
                params.put("aluno", entidadeVelha.getAluno());

                // A match is reported only by throwing, so a caller cannot carry on past a
                // referenced student. With no match the method returns silently.
                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    // The message key is a fixed prefix, then the operation's toString() in lower
                    // case, then a per-table suffix. An operation printing as REMOCAO gives
                    // "lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.candidato".
                    // Only the suffix differs between the checks in this class.
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.candidato").toString()));
                }
        }
    };
    
    /**
     * Same rule applied to LY_CARTEIRINHA. Only REMOCAO runs the query, so other operations cost
     * no round trip.
     */
    protected void validarReferenceFkLyCarteirinhaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CARTEIRINHA WHERE  LY_CARTEIRINHA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.carteirinha").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CHEQUE_ALUNO holds a row for the student's ALUNO. The message suffix
     * is "chequealuno".
     */
    protected void validarReferenceFkLyChequAlunoCheLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CHEQUE_ALUNO WHERE  LY_CHEQUE_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.chequealuno").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COBRANCA references the student. One row is enough to refuse,
     * however many exist.
     */
    protected void validarReferenceFkLyCobraAlunoCobLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.cobranca").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMPRA_OFERTA references the student. The old entity supplies the
     * key, so an update that changes ALUNO is never checked here or in the other methods.
     */
    protected void validarReferenceFkLyCompraOfertaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMPRA_OFERTA WHERE  LY_COMPRA_OFERTA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.compraoferta").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMP_LISTA references the student. The message suffix is
     * "complista".
     */
    protected void validarReferenceFkLyCompAlunoLisLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMP_LISTA WHERE  LY_COMP_LISTA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.complista").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_COMP_IMAGEM references the student. The message suffix is
     * "compimagem".
     */
    protected void validarReferenceFkLyCompAlCompimLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_COMP_IMAGEM WHERE  LY_COMP_IMAGEM.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.compimagem").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CONJ_ALUNO references the student. The message suffix is
     * "conjaluno".
     */
    protected void validarReferenceFkLyConjAlunoConLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONJ_ALUNO WHERE  LY_CONJ_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.conjaluno").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CONTRATO_ALUNO references the student. The message suffix is
     * "contratoaluno".
     */
    protected void validarReferenceFkLyContrAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO WHERE  LY_CONTRATO_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contratoaluno").toString()));
                }
        }
    };
    
    /**
     * LY_CONTRATO_REMOVIDO is checked too, so rows in that table also keep the student from being
     * removed.
     */
    protected void validarReferenceFkLyContAluRemLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTRATO_REMOVIDO WHERE  LY_CONTRATO_REMOVIDO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contratoremovido").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_CONTR_ALU_IMG_REMOV references the student. The message suffix is
     * "contraluimgremov".
     */
    protected void validarReferenceFkLyContAlImgRemLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_CONTR_ALU_IMG_REMOV WHERE  LY_CONTR_ALU_IMG_REMOV.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.contraluimgremov").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_DEFESA references the student. The message suffix is
     * "dadosdefesa".
     */
    protected void validarReferenceFkLyDadosAlunoDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_DEFESA WHERE  LY_DADOS_DEFESA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosdefesa").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_PROFICIENCIA references the student. The message suffix is
     * "dadosproficiencia".
     */
    protected void validarReferenceFkLyDadosAlunoProLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_PROFICIENCIA WHERE  LY_DADOS_PROFICIENCIA.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosproficiencia").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_QUALIFICACAO references the student. The message suffix is
     * "dadosqualificacao".
     */
    protected void validarReferenceFkLyDadosAlunoQuaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_QUALIFICACAO WHERE  LY_DADOS_QUALIFICACAO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosqualificacao").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_VESTIBULAR references the student. The message suffix is
     * "dadosvestibular".
     */
    protected void validarReferenceFkLyDadosAlDadosvLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR WHERE  LY_DADOS_VESTIBULAR.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadosvestibular").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_HIST references the student. The message suffix is
     * "dadoshist".
     */
    protected void validarReferenceFkLyDadosDadosHisLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_HIST WHERE  LY_DADOS_HIST.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadoshist").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_POS references the student. The message suffix is "dadospos".
     */
    protected void validarReferenceFkLyDadosPosLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_POS WHERE  LY_DADOS_POS.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadospos").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DADOS_TRAB_CONCL references the student. The message suffix is
     * "dadostrabconcl".
     */
    protected void validarReferenceFkLyDadosTrabConclLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DADOS_TRAB_CONCL WHERE  LY_DADOS_TRAB_CONCL.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.dadostrabconcl").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_DIPLOMA_HISTORICO references the student. The message suffix is
     * "diplomahistorico".
     */
    protected void validarReferenceFkLyDiplomaHistLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_DIPLOMA_HISTORICO WHERE  LY_DIPLOMA_HISTORICO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.diplomahistorico").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_EMAIL_LOTE_DEST references the student. The message suffix is
     * "emaillotedest".
     */
    protected void validarReferenceFkLyEmailLoteDestLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE  LY_EMAIL_LOTE_DEST.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.emaillotedest").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_EVENTO_RELAC references the student. The message suffix is
     * "eventorelac".
     */
    protected void validarReferenceFkLyEventoRelacAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE  LY_EVENTO_RELAC.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.eventorelac").toString()));
                }
        }
    };
    
    /**
     * Queries LY_SERVICOS_EXTRAS and refuses removal on any match. The message suffix is
     * "servicosextras".
     */
    protected void validarReferenceFkLyExtraAlunoALyTabel(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_SERVICOS_EXTRAS WHERE  LY_SERVICOS_EXTRAS.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.servicosextras").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_FIDELIDADE_ALUNO references the student. The message suffix is
     * "fidelidadealuno".
     */
    protected void validarReferenceFkLyFidelidadeAlunoLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_FIDELIDADE_ALUNO WHERE  LY_FIDELIDADE_ALUNO.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.fidelidadealuno").toString()));
                }
        }
    };
    
    /**
     * Blocks removal while LY_HIST_INSCRONLINE references the student. The message suffix is
     * "histinscronline".
     */
    protected void validarReferenceFkLyHistInscronlineDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_HIST_INSCRONLINE WHERE  LY_HIST_INSCRONLINE.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.histinscronline").toString()));
                }
        }
    };
    
    /**
     * Queries LY_HIST_FACULDADE and refuses removal on any match. The message suffix is
     * "histfaculdade".
     */
    protected void validarReferenceFkLyHistAlTranfdLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao  ){
        if (operacao == OperacaoDAO.REMOCAO) {
                String query = " SELECT DISTINCT 1 FROM LY_HIST_FACULDADE WHERE  LY_HIST_FACULDADE.ALUNO = :aluno "; 
                Map<String, Object> params = new HashMap<>();
                params.put("aluno", entidadeVelha.getAluno());

                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_aluno" + ".cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.aluno.associado.a.histfaculdade").toString()));
                }
        }
    };
    
}
