/*
 * Supplies the column metadata, error texts, validation rules and stored-procedure hooks for
 * Ly_proc_integracao_andamento entities kept in the LY_PROC_INTEGRACAO_ANDAMENTO table, on top of
 * the generic ServicoDAO. Each validation method turns a failed check into a LyceumException whose
 * text comes from getErrorMessage. A key raised by a check therefore needs a matching branch there
 * to get its built-in Portuguese default. validarCampos, validarPrimaryKey and validarReferencias
 * choose their checks from the OperacaoDAO value. The six execute methods each call an optional
 * database procedure before or after an insert, update or delete, pass the entity's ten fields and
 * read back an error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so only a concrete subclass can be instantiated; the overrides below fill the hooks of
 * ServicoDAO typed to Ly_proc_integracao_andamento, and the class keeps no fields of its own.
 */
@SuppressWarnings("all")
public abstract class ServicoProcIntegracaoAndamentoDAOBase extends techne.data.ServicoDAO<techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento> {
    
    public ServicoProcIntegracaoAndamentoDAOBase() {
        super();
    }
    
    /**
     * Returns the fixed physical table name; the same name is the suffix of every procedure called
     * by the execute methods and the prefix of every message key.
     */
    public String getTabela() {
        return "LY_PROC_INTEGRACAO_ANDAMENTO";
    }
    
    /**
     * Builds a new list on each call, so callers may change it without affecting later calls. It
     * holds one map per column in table order, from ID first to MSG last, each with the keys
     * nomeColuna, tipoColuna and tamanhoColuna. The sizes match the limits enforced in
     * validarTamanhoCampos, so a size changed here has to be changed there as well to stay
     * consistent.
     */
    public List<techne.data.DataMap> getDefinicaoColunas() {
        List<techne.data.DataMap> listaColunas = new ArrayList<techne.data.DataMap>();
        // ID is numeric with size 10; validarTamanhoCampos limits its decimal text to 10
        // characters, and validarNull requires it only when validaIdentity is true.
        techne.data.DataMap id = new techne.data.DataMap();
        id.put("nomeColuna", "ID");
        id.put("tipoColuna", "T_NUMERO");
        id.put("tamanhoColuna", 10);
        
        listaColunas.add(id);
        // SESSAO_ID has the same numeric size as ID, but validarNull requires it on every
        // operation, inserts included.
        techne.data.DataMap sessao_id = new techne.data.DataMap();
        sessao_id.put("nomeColuna", "SESSAO_ID");
        sessao_id.put("tipoColuna", "T_NUMERO");
        sessao_id.put("tamanhoColuna", 10);
        
        listaColunas.add(sessao_id);
        // NOME_PROC allows 50 characters, the same limit validarTamanhoCampos applies to the
        // string.
        techne.data.DataMap nome_proc = new techne.data.DataMap();
        nome_proc.put("nomeColuna", "NOME_PROC");
        nome_proc.put("tipoColuna", "T_ALFAMEDIUM");
        nome_proc.put("tamanhoColuna", 50);
        
        listaColunas.add(nome_proc);
        // TIME_INI and TIME_ULT are declared with size 23, yet validarTamanhoCampos applies no
        // length check to them; only their presence is enforced.
        techne.data.DataMap time_ini = new techne.data.DataMap();
        time_ini.put("nomeColuna", "TIME_INI");
        time_ini.put("tipoColuna", "T_HORA");
        time_ini.put("tamanhoColuna", 23);
        
        listaColunas.add(time_ini);
        techne.data.DataMap time_ult = new techne.data.DataMap();
        time_ult.put("nomeColuna", "TIME_ULT");
        time_ult.put("tipoColuna", "T_HORA");
        time_ult.put("tamanhoColuna", 23);
        
        listaColunas.add(time_ult);
        // PERCENTUAL size 3 corresponds to the check of at most three significant digits after
        // rounding to two decimals in validarTamanhoCampos.
        techne.data.DataMap percentual = new techne.data.DataMap();
        percentual.put("nomeColuna", "PERCENTUAL");
        percentual.put("tipoColuna", "T_PERCENTUAL");
        percentual.put("tamanhoColuna", 3);
        
        listaColunas.add(percentual);
        // USER_PROC and ESTADO declare the plain type varchar instead of a T_ name; the sizes 15
        // and 1 are the limits checked later.
        techne.data.DataMap user_proc = new techne.data.DataMap();
        user_proc.put("nomeColuna", "USER_PROC");
        user_proc.put("tipoColuna", "varchar");
        user_proc.put("tamanhoColuna", 15);
        
        listaColunas.add(user_proc);
        techne.data.DataMap estado = new techne.data.DataMap();
        estado.put("nomeColuna", "ESTADO");
        estado.put("tipoColuna", "varchar");
        estado.put("tamanhoColuna", 1);
        
        listaColunas.add(estado);
        // CANCELADO is one character and is also the one field the procedures register as CHAR
        // rather than VARCHAR.
        techne.data.DataMap cancelado = new techne.data.DataMap();
        cancelado.put("nomeColuna", "CANCELADO");
        cancelado.put("tipoColuna", "T_SIMNAO");
        cancelado.put("tamanhoColuna", 1);
        
        listaColunas.add(cancelado);
        // MSG is the only column validarNull does not require, so it may stay null, but when
        // present it is limited to 255 characters.
        techne.data.DataMap msg = new techne.data.DataMap();
        msg.put("nomeColuna", "MSG");
        msg.put("tipoColuna", "T_ALFA_HUGE");
        msg.put("tamanhoColuna", 255);
        
        listaColunas.add(msg);
        return listaColunas;
    }
    
    /**
     * Resolves a message key to display text. For each known key it asks MensagemLyceum for a
     * translation and uses it when the lookup returns something other than the key itself;
     * otherwise it uses the Portuguese default written in that branch. Keys are compared in order
     * and the first equal one wins. A null chave throws NullPointerException at the first equals
     * call.
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.id.nao.informado")) {
            // The lookup result counts as missing when it equals the key; the lookup then runs a
            // second time to produce the returned text.
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo id não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.id.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.sessao_id.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo sessao_id não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.sessao_id.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo sessao_id não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.nome_proc.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo nome_proc não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.nome_proc.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nome_proc não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.time_ini.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo time_ini não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.time_ult.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo time_ult não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.percentual.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo percentual não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.percentual.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo percentual não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.precisao.campo.percentual.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Precisão do campo percentual não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.user_proc.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo user_proc não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.user_proc.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo user_proc não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.estado.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo estado não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.estado.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo estado não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.campo.cancelado.nao.informado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Campo cancelado não informado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.cancelado.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cancelado não permitido.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.msg.nao.permitido")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Tamanho do campo msg não permitido.";
        }
        // nao.cadastrado is the key validarPrimaryKey raises when the row to delete or update is
        // not found.
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.procintegracaoandamento.nao.cadastrado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "ProcIntegracaoAndamento não cadastrado.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.procintegracaoandamento.ja.cadastrado")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "ProcIntegracaoAndamento já cadastrado.";
        }
        // This key is matched by the text that validarReferenceLyProcIntegracaoAndamentoLogFk
        // builds at run time from operacao, not by a literal in that method, so renaming it means
        // changing that builder too.
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.remocao.nao.permitida.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe ProcIntegracaoAndamento associado a ProcIntegracaoAndamentoLog.";
        }
        if(chave.equals("lyceum.ly_proc_integracao_andamento.cadastro.alteracao.nao.permitida.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog")) {
            if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
                return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe ProcIntegracaoAndamento associado a ProcIntegracaoAndamentoLog.";
        }
        // Keys with no branch above come back unchanged, for example getErrorMessage("x.y")
        // returns "x.y".
        return chave;
    }
    
    /**
     * Throws on the first required field that Validacoes.ehNullOuVazio reports as null or empty,
     * checking in column order from ID to CANCELADO; MSG is not checked. validaIdentity affects
     * only ID: with false an absent ID is accepted, which is how validarCampos checks inserts.
     */
    protected void validarNull(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade, boolean validaIdentity) {
        //Não validar campos Identity ou PrimaryKey em caso de Inserção!
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
            // ehNullOuVazio runs first, but this throw happens only when validaIdentity is also
            // true, so an insert passes this step with or without an ID.
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.id.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getSessao_id())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.sessao_id.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getNome_proc())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.nome_proc.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getTime_ini())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.time_ini.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getTime_ult())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.time_ult.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getPercentual())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.percentual.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getUser_proc())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.user_proc.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getEstado())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.estado.nao.informado"));
        }
        if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getCancelado())) {
            throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.campo.cancelado.nao.informado"));
        }
    }
    
    /**
     * Enforces the column sizes from getDefinicaoColunas and throws the matching tamanho key on
     * the first field that is too long. Null fields are skipped, so this method never fails on a
     * missing value; absence is left to validarNull. The two time fields have no check here.
     */
    protected void validarTamanhoCampos(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade) {
        if(entidade.getId() != null) { 
            // Numbers are measured by their decimal text, so a minus sign counts: 9999999999 (10
            // characters) passes, 12345678901 (11) fails, and -1000000000 (11) also fails.
            if(entidade.getId().toString().length() > 10) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.id.nao.permitido"));
            }
        }
        if(entidade.getSessao_id() != null) { 
            if(entidade.getSessao_id().toString().length() > 10) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.sessao_id.nao.permitido"));
            }
        }
        if(entidade.getNome_proc() != null) { 
            // String lengths count Java chars, so a 50-character name passes and a 51-character
            // one fails.
            if(entidade.getNome_proc().length() > 50) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.nome_proc.nao.permitido"));
            }
        }
        // Percentual is measured in significant digits instead of text length: the value is
        // rounded half-up to two decimals, trailing zeros are removed, and more than three
        // remaining digits fail.
        java.math.BigDecimal number = entidade.getPercentual();
        if (!techne.lyceum.util.Validacoes.ehNullOuVazio(number)) {
        	// Traces: 12.5 becomes 12.50 and then 12.5, precision 3, accepted; 12.345 becomes
        	// 12.35, precision 4, rejected; 0.456 becomes 0.46, precision 2, accepted.
        	number = number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        	if (number != null) {
				if (number.precision() > 3) {
        			throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.percentual.nao.permitido"));
				}
			}
        }
        if(entidade.getUser_proc() != null) { 
            // USER_PROC is limited to 15 characters, matching its declared size.
            if(entidade.getUser_proc().length() > 15) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.user_proc.nao.permitido"));
            }
        }
        if(entidade.getEstado() != null) { 
            // ESTADO and CANCELADO hold a single character, so a value such as "AB" fails while
            // "S" passes.
            if(entidade.getEstado().length() > 1) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.estado.nao.permitido"));
            }
        }
        if(entidade.getCancelado() != null) { 
            if(entidade.getCancelado().length() > 1) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.cancelado.nao.permitido"));
            }
        }
        if(entidade.getMsg() != null) { 
            if(entidade.getMsg().length() > 255) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.tamanho.campo.msg.nao.permitido"));
            }
        }
    }
    
    /**
     * Picks which entity to validate from the operation: the new one on insert with ID optional,
     * the old one on delete, and both on update with ID required. Presence is checked before size,
     * so a missing field reports nao.informado and not a size error. Any other operation value
     * runs no checks.
     */
    @Override
    protected void validarCampos(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha, techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, techne.data.OperacaoDAO operacao) {
        if(operacao == techne.data.OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if(operacao == techne.data.OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == techne.data.OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            // On update the old row is validated too, so the update is refused if the stored row
            // already breaks a rule, for example an ESTADO longer than one character.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Confirms the row exists through the repository's existePK. A delete needs the old entity's
     * key to be non-null and present. An update checks only the new entity's key and skips the
     * check when that key is null. Inserts run no check in this method.
     */
    @Override
    protected void validarPrimaryKey(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha, techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, techne.data.OperacaoDAO operacao){
        if(operacao == techne.data.OperacaoDAO.REMOCAO) {
            // The || stops early, so existePK is never called with a null key, and a null key on
            // its own is enough to reject the delete.
            if(entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(),techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento.class)) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.procintegracaoandamento.nao.cadastrado"));
            }
        } else if(operacao == techne.data.OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(),techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento.class)) {
                throw new techne.lyceum.LyceumException(this.getErrorMessage("lyceum.ly_proc_integracao_andamento.cadastro.procintegracaoandamento.nao.cadastrado"));
            }
        }
    }
    
    /**
     * Blocks deleting a row that LY_PROC_INTEGRACAO_ANDAMENTO_LOG still refers to through its
     * ID_PROC column; other operations pass without a query.
     */
    protected void validarReferenceLyProcIntegracaoAndamentoLogFk(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha, techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, techne.data.OperacaoDAO operacao){
        if(operacao == techne.data.OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 yields at most one row, so existeRegistroSql only has to tell
            // whether any referencing log row exists; :id is a named parameter filled from the map
            // below.
            final String query = " SELECT DISTINCT 1 FROM LY_PROC_INTEGRACAO_ANDAMENTO_LOG WHERE  LY_PROC_INTEGRACAO_ANDAMENTO_LOG.ID_PROC = :id ";
            final java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            // The id comes from the old entity because on delete that is the row being removed.
            params.put("id", entidadeVelha.getId());
            if(this.getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is assembled from the operation's text, so if operacao prints as REMOCAO
                // the result is the ...cadastro.remocao.nao.permitida... key, which
                // getErrorMessage maps to its Remoção não permitida default.
                throw new techne.lyceum.LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_proc_integracao_andamento.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.procintegracaoandamento.associado.a.procintegracaoandamentolog").toString()));
            }
        }
    }
    
    /**
     * Runs the reference checks for this table, of which there is one; a new foreign-key check
     * takes effect only if it is called from here.
     */
    @Override
    protected void validarReferencias(techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha, techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, techne.data.OperacaoDAO operacao) {
        validarReferenceLyProcIntegracaoAndamentoLogFk(entidadeVelha, entidadeNova, operacao);
    }
    
    /**
     * Calls the optional pre-insert procedure with the error text as parameter 1 and the ten
     * fields as parameters 2 to 11 in getDefinicaoColunas order. All eleven are registered as
     * outputs, so the procedure can rewrite the entity. Returns null when existeEP reports the
     * procedure absent, otherwise whatever the procedure placed in parameter 1.
     */
    @Override
    protected String executePrI(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade) {
        if(!this.existeEP("a_APrI_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        // The connection comes from the repository and is not closed here; only the statement is
        // closed by try-with-resources, so the call runs on whatever connection the repository
        // holds.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APrI_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 goes in as null and serves only to carry the procedure's error text
            // back.
            stmt.setString(1, null);
            // IDs are bound as BigDecimal, timestamps are copied into java.sql.Timestamp through
            // getTime(), and a null field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getId() != null ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getSessao_id() != null ? new java.math.BigDecimal(entidade.getSessao_id()) : null);
            stmt.setString(4, entidade.getNome_proc());
            stmt.setTimestamp(5, entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getPercentual());
            stmt.setString(8, entidade.getUser_proc());
            stmt.setString(9, entidade.getEstado());
            stmt.setString(10, entidade.getCancelado());
            stmt.setString(11, entidade.getMsg());
            
            // Registering 1 to 11 as outputs makes them in-out; each SQL type lines up with its
            // setter above and its getter below, for example CANCELADO as CHAR.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.execute();
            
            // getString gives null when the procedure leaves parameter 1 as SQL NULL, so a null
            // return means either no error text or no procedure at all.
            erro =  stmt.getString(1);
            
            // Every field is overwritten from the outputs even if the procedure left it alone; per
            // JDBC, getLong yields 0 for SQL NULL, so a null ID or SESSAO_ID comes back as 0.
            entidade.setId(stmt.getLong(2));
            entidade.setSessao_id(stmt.getLong(3));
            entidade.setNome_proc(stmt.getString(4));
            entidade.setTime_ini(stmt.getTimestamp(5));
            entidade.setTime_ult(stmt.getTimestamp(6));
            entidade.setPercentual(stmt.getBigDecimal(7));
            entidade.setUser_proc(stmt.getString(8));
            entidade.setEstado(stmt.getString(9));
            entidade.setCancelado(stmt.getString(10));
            entidade.setMsg(stmt.getString(11));
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
    /**
     * Post-insert counterpart of executePrI with the same eleven parameters, but only parameter 1
     * is an output, so the procedure's result never changes the entity.
     */
    @Override
    protected String executePoI(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade) {
        if(!this.existeEP("a_APoI_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APoI_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getSessao_id() != null ? new java.math.BigDecimal(entidade.getSessao_id()) : null);
            stmt.setString(4, entidade.getNome_proc());
            stmt.setTimestamp(5, entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getPercentual());
            stmt.setString(8, entidade.getUser_proc());
            stmt.setString(9, entidade.getEstado());
            stmt.setString(10, entidade.getCancelado());
            stmt.setString(11, entidade.getMsg());
            // Only the error slot is registered; parameters 2 to 11 are input-only here, unlike in
            // executePrI.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            
            erro =  stmt.getString(1);
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
    /**
     * Calls the pre-update procedure with 21 parameters: the error text, the ten old values in 2
     * to 11, then the ten new values in 12 to 21. The method receives entidadeNova first, but
     * entidadeVelha is bound first.
     */
    @Override
    protected String executePrU(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha) {
        if(!this.existeEP("a_APrU_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APrU_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are input-only, which lets the procedure compare the row before and
            // after; entidadeVelha is never modified.
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new java.math.BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getSessao_id() != null ? new java.math.BigDecimal(entidadeVelha.getSessao_id()) : null);
            stmt.setString(4, entidadeVelha.getNome_proc());
            stmt.setTimestamp(5, entidadeVelha.getTime_ini() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getTime_ult() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPercentual());
            stmt.setString(8, entidadeVelha.getUser_proc());
            stmt.setString(9, entidadeVelha.getEstado());
            stmt.setString(10, entidadeVelha.getCancelado());
            stmt.setString(11, entidadeVelha.getMsg());
            stmt.setBigDecimal(12, entidadeNova.getId() != null ? new java.math.BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSessao_id() != null ? new java.math.BigDecimal(entidadeNova.getSessao_id()) : null);
            stmt.setString(14, entidadeNova.getNome_proc());
            stmt.setTimestamp(15, entidadeNova.getTime_ini() != null ? new java.sql.Timestamp(entidadeNova.getTime_ini().getTime()) : null);
            stmt.setTimestamp(16, entidadeNova.getTime_ult() != null ? new java.sql.Timestamp(entidadeNova.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(17, entidadeNova.getPercentual());
            stmt.setString(18, entidadeNova.getUser_proc());
            stmt.setString(19, entidadeNova.getEstado());
            stmt.setString(20, entidadeNova.getCancelado());
            stmt.setString(21, entidadeNova.getMsg());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            
            // Only the new values 12 to 21 are outputs, so the procedure can adjust what will be
            // written but not the old row.
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(17, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.CHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.execute();
            
            erro =  stmt.getString(1);
            
            // Copies the new values, possibly changed by the procedure, back into entidadeNova; as
            // in executePrI, a null ID or SESSAO_ID returns as 0 through getLong.
            entidadeNova.setId(stmt.getLong(12));
            entidadeNova.setSessao_id(stmt.getLong(13));
            entidadeNova.setNome_proc(stmt.getString(14));
            entidadeNova.setTime_ini(stmt.getTimestamp(15));
            entidadeNova.setTime_ult(stmt.getTimestamp(16));
            entidadeNova.setPercentual(stmt.getBigDecimal(17));
            entidadeNova.setUser_proc(stmt.getString(18));
            entidadeNova.setEstado(stmt.getString(19));
            entidadeNova.setCancelado(stmt.getString(20));
            entidadeNova.setMsg(stmt.getString(21));
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
    /**
     * Post-update hook with the 21-parameter layout of executePrU, but only the error text is read
     * back, so neither entity is changed.
     */
    @Override
    protected String executePoU(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeNova, final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidadeVelha) {
        if(!this.existeEP("a_APoU_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter order follows executePrU, old values first, so a procedure written for one
        // update hook takes the same argument list in the other.
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APoU_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId() != null ? new java.math.BigDecimal(entidadeVelha.getId()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getSessao_id() != null ? new java.math.BigDecimal(entidadeVelha.getSessao_id()) : null);
            stmt.setString(4, entidadeVelha.getNome_proc());
            stmt.setTimestamp(5, entidadeVelha.getTime_ini() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getTime_ult() != null ? new java.sql.Timestamp(entidadeVelha.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getPercentual());
            stmt.setString(8, entidadeVelha.getUser_proc());
            stmt.setString(9, entidadeVelha.getEstado());
            stmt.setString(10, entidadeVelha.getCancelado());
            stmt.setString(11, entidadeVelha.getMsg());
            stmt.setBigDecimal(12, entidadeNova.getId() != null ? new java.math.BigDecimal(entidadeNova.getId()) : null);
            stmt.setBigDecimal(13, entidadeNova.getSessao_id() != null ? new java.math.BigDecimal(entidadeNova.getSessao_id()) : null);
            stmt.setString(14, entidadeNova.getNome_proc());
            stmt.setTimestamp(15, entidadeNova.getTime_ini() != null ? new java.sql.Timestamp(entidadeNova.getTime_ini().getTime()) : null);
            stmt.setTimestamp(16, entidadeNova.getTime_ult() != null ? new java.sql.Timestamp(entidadeNova.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(17, entidadeNova.getPercentual());
            stmt.setString(18, entidadeNova.getUser_proc());
            stmt.setString(19, entidadeNova.getEstado());
            stmt.setString(20, entidadeNova.getCancelado());
            stmt.setString(21, entidadeNova.getMsg());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            
            erro =  stmt.getString(1);
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
    /**
     * Pre-delete hook with the single-entity layout of executePrI, including in-out fields that
     * are copied back into the entity being deleted.
     */
    @Override
    protected String executePrD(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade) {
        if(!this.existeEP("a_APrD_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APrD_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getSessao_id() != null ? new java.math.BigDecimal(entidade.getSessao_id()) : null);
            stmt.setString(4, entidade.getNome_proc());
            stmt.setTimestamp(5, entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getPercentual());
            stmt.setString(8, entidade.getUser_proc());
            stmt.setString(9, entidade.getEstado());
            stmt.setString(10, entidade.getCancelado());
            stmt.setString(11, entidade.getMsg());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.execute();
            
            erro =  stmt.getString(1);
            
            // The entity to delete is rewritten from the procedure's outputs, so values it returns
            // replace those the caller passed in.
            entidade.setId(stmt.getLong(2));
            entidade.setSessao_id(stmt.getLong(3));
            entidade.setNome_proc(stmt.getString(4));
            entidade.setTime_ini(stmt.getTimestamp(5));
            entidade.setTime_ult(stmt.getTimestamp(6));
            entidade.setPercentual(stmt.getBigDecimal(7));
            entidade.setUser_proc(stmt.getString(8));
            entidade.setEstado(stmt.getString(9));
            entidade.setCancelado(stmt.getString(10));
            entidade.setMsg(stmt.getString(11));
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
    /**
     * Post-delete hook: it binds the deleted entity's ten fields as inputs and reads back only the
     * error text.
     */
    @Override
    protected String executePoD(final techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento entidade) {
        // existeEP is queried by the exact procedure name, so each of the six hooks can be present
        // or absent on its own; an absent one makes its method return null instead of failing.
        if(!this.existeEP("a_APoD_LY_PROC_INTEGRACAO_ANDAMENTO")) return null;
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall( "{call a_APoD_LY_PROC_INTEGRACAO_ANDAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId() != null ? new java.math.BigDecimal(entidade.getId()) : null);
            stmt.setBigDecimal(3, entidade.getSessao_id() != null ? new java.math.BigDecimal(entidade.getSessao_id()) : null);
            stmt.setString(4, entidade.getNome_proc());
            stmt.setTimestamp(5, entidade.getTime_ini() != null ? new java.sql.Timestamp(entidade.getTime_ini().getTime()) : null);
            stmt.setTimestamp(6, entidade.getTime_ult() != null ? new java.sql.Timestamp(entidade.getTime_ult().getTime()) : null);
            stmt.setBigDecimal(7, entidade.getPercentual());
            stmt.setString(8, entidade.getUser_proc());
            stmt.setString(9, entidade.getEstado());
            stmt.setString(10, entidade.getCancelado());
            stmt.setString(11, entidade.getMsg());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            
            erro =  stmt.getString(1);
            
            return erro;
        } catch (java.sql.SQLException e) {
            if(e.getErrorCode() > 50000) throw new techne.TechneApplicationException(e.getMessage());
            throw new techne.TechneApplicationException(e.getMessage());
        }
    }
    
}
