package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;

/**
 * Classe que acessa o banco de dados para inserção, deleção, atualização e
 * seleção da entidade AtividadesComplementares
 *
 * @generated
 */
public abstract class ServicoAtividadesComplementaresDAOBase extends ServicoDAO<Ly_atividades_complementares> {

    /**
     * Getter da tabela de AtividadesComplementares
     *
     * @generated
     */
    public String getTabela() {
        return "LY_ATIVIDADES_COMPLEMENTARES";
    }

    /**
     * Chamada pela factory de objetos DAO, este método retorna as definições
     * das colunas da entidade AtividadesComplementares
     * 
     * @generated
     */ 
    public List<DataMap> getDefinicaoColunas() {
	List<DataMap> listaColunas = new ArrayList<>();

        DataMap atv_compl_alu = new DataMap();
        atv_compl_alu.put("nomeColuna", "ATV_COMPL_ALU");
        atv_compl_alu.put("tipoColuna", "T_NUMERO");
        atv_compl_alu.put("tamanhoColuna", 10);
        listaColunas.add(atv_compl_alu);
        
        DataMap atividade = new DataMap();
        atividade.put("nomeColuna", "ATIVIDADE");
        atividade.put("tipoColuna", "T_CODIGO");
        atividade.put("tamanhoColuna", 20);
        listaColunas.add(atividade);
        
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);
        
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "numeric");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);
        
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        
        DataMap ch = new DataMap();
        ch.put("nomeColuna", "CH");
        ch.put("tipoColuna", "numeric");
        ch.put("tamanhoColuna", 9);
        listaColunas.add(ch);
        
        DataMap data_inicio = new DataMap();
        data_inicio.put("nomeColuna", "DATA_INICIO");
        data_inicio.put("tipoColuna", "T_DATA");
        data_inicio.put("tamanhoColuna", 23);
        listaColunas.add(data_inicio);
        
        DataMap data_final = new DataMap();
        data_final.put("nomeColuna", "DATA_FINAL");
        data_final.put("tipoColuna", "T_DATA");
        data_final.put("tamanhoColuna", 23);
        listaColunas.add(data_final);
        
        DataMap instituicao = new DataMap();
        instituicao.put("nomeColuna", "INSTITUICAO");
        instituicao.put("tipoColuna", "T_CODIGO");
        instituicao.put("tamanhoColuna", 20);
        listaColunas.add(instituicao);
        
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFA_HUGE");
        obs.put("tamanhoColuna", 255);
        listaColunas.add(obs);
        
        DataMap data1 = new DataMap();
        data1.put("nomeColuna", "DATA1");
        data1.put("tipoColuna", "T_DATA");
        data1.put("tamanhoColuna", 23);
        listaColunas.add(data1);
        
        DataMap descricao_data1 = new DataMap();
        descricao_data1.put("nomeColuna", "DESCRICAO_DATA1");
        descricao_data1.put("tipoColuna", "varchar");
        descricao_data1.put("tamanhoColuna", 40);
        listaColunas.add(descricao_data1);
        
        DataMap data2 = new DataMap();
        data2.put("nomeColuna", "DATA2");
        data2.put("tipoColuna", "T_DATA");
        data2.put("tamanhoColuna", 23);
        listaColunas.add(data2);
        
        DataMap descricao_data2 = new DataMap();
        descricao_data2.put("nomeColuna", "DESCRICAO_DATA2");
        descricao_data2.put("tipoColuna", "varchar");
        descricao_data2.put("tamanhoColuna", 40);
        listaColunas.add(descricao_data2);
        
        DataMap situacao = new DataMap();
        situacao.put("nomeColuna", "SITUACAO");
        situacao.put("tipoColuna", "varchar");
        situacao.put("tamanhoColuna", 40);
        listaColunas.add(situacao);
        
        DataMap avaliacao = new DataMap();
        avaliacao.put("nomeColuna", "AVALIACAO");
        avaliacao.put("tipoColuna", "T_ALFASMALL");
        avaliacao.put("tamanhoColuna", 15);
        listaColunas.add(avaliacao);
        
        DataMap grupo = new DataMap();
        grupo.put("nomeColuna", "GRUPO");
        grupo.put("tipoColuna", "varchar");
        grupo.put("tamanhoColuna", 40);
        listaColunas.add(grupo);
        

	return listaColunas;
    }
    
    /**
     * Busca a Mensagens de erro da entidade AtividadesComplementares
     * 
     * @generated
     */
    public String getErrorMessage(String chave) {
	    if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.atv_compl_alu.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo atv_compl_alu não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.atv_compl_alu.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo atv_compl_alu não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.atividade.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo atividade não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.atividade.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo atividade não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.ano.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo ano não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.ano.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo ano não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.periodo.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo periodo não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.periodo.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo periodo não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.aluno.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo aluno não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.aluno.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo aluno não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.campo.ch.nao.informado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Campo ch não informado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.ch.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo ch não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.precisao.campo.ch.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Precisão do campo ch não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.instituicao.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo instituicao não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.obs.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo obs não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.descricao_data1.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo descricao_data1 não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.descricao_data2.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo descricao_data2 não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.situacao.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo situacao não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.avaliacao.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo avaliacao não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.grupo.nao.permitido") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Tamanho do campo grupo não permitido.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.atividadescomplementares.nao.cadastrado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "AtividadesComplementares não cadastrado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.atividadescomplementares.ja.cadastrado") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "AtividadesComplementares já cadastrado.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Inserção não permitida: não existe Aluno associado a AtividadesComplementares.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Alteração não permitida: não existe Aluno associado a AtividadesComplementares.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Inserção não permitida: não existe PeriodoLetivo associado a AtividadesComplementares.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Alteração não permitida: não existe PeriodoLetivo associado a AtividadesComplementares.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.insercao.nao.permitida.nao.existe.atividades.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Inserção não permitida: não existe Atividades associado a AtividadesComplementares.";
	    } else if ( chave.equals("lyceum.ly_atividades_complementares.cadastro.alteracao.nao.permitida.nao.existe.atividades.associado.a.atividadescomplementares") ) {
	        if (! chave.equals(MensagemLyceum.get(chave))) {
	            return MensagemLyceum.get(chave);
	        }
	        return "Alteração não permitida: não existe Atividades associado a AtividadesComplementares.";
	    }

	    return chave;
	}

    /**
     * Método de validacao de nulos de AtividadesComplementares
     * 
     * @generated
     */
    protected void validarNull(Ly_atividades_complementares entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getAtv_compl_alu()) && validaIdentity) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.atv_compl_alu.nao.informado"));
        } 
        if (Validacoes.ehNullOuVazio(entidade.getAtividade())) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.atividade.nao.informado"));
        } 
        if (Validacoes.ehNullOuVazio(entidade.getAno())) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.ano.nao.informado"));
        } 
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.periodo.nao.informado"));
        } 
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.aluno.nao.informado"));
        } 
        if (Validacoes.ehNullOuVazio(entidade.getCh())) { 
            throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.campo.ch.nao.informado"));
        } 

    }

    /**
     * Método de validacao de tamanho dos campos AtividadesComplementares
     * 
     * @generated
     */
    protected void validarTamanhoCampos(Ly_atividades_complementares entidade) {

        if (entidade.getAtv_compl_alu() != null && entidade.getAtv_compl_alu().toString().length() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.atv_compl_alu.nao.permitido"));
        }
        if (entidade.getAtividade() != null && entidade.getAtividade().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.atividade.nao.permitido"));
        }
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        java.math.BigDecimal number = entidade.getCh();
        if (!Validacoes.ehNullOuVazio(number)) {
                number = number.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 9){
                    throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.ch.nao.permitido"));
            }
        }
        if (entidade.getInstituicao() != null && entidade.getInstituicao().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.instituicao.nao.permitido"));
        }
        if (entidade.getObs() != null && entidade.getObs().length() > 255) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        if (entidade.getDescricao_data1() != null && entidade.getDescricao_data1().length() > 40) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.descricao_data1.nao.permitido"));
        }
        if (entidade.getDescricao_data2() != null && entidade.getDescricao_data2().length() > 40) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.descricao_data2.nao.permitido"));
        }
        if (entidade.getSituacao() != null && entidade.getSituacao().length() > 40) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.situacao.nao.permitido"));
        }
        if (entidade.getAvaliacao() != null && entidade.getAvaliacao().length() > 15) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.avaliacao.nao.permitido"));
        }
        if (entidade.getGrupo() != null && entidade.getGrupo().length() > 40) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.tamanho.campo.grupo.nao.permitido"));
        }

    }

    /**
     * Método de validacao de campos de AtividadesComplementares
     * 
     * @generated
     */
    @Override
    protected void validarCampos(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Método de validacao de Primary Key de AtividadesComplementares
     * 
     * @generated
     */
    @Override
    protected void validarPrimaryKey(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_atividades_complementares.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.atividadescomplementares.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_atividades_complementares.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_atividades_complementares.cadastro.atividadescomplementares.nao.cadastrado"));
            }
        }

    }

    /**
     * Método de validacao de chaves estrangeiras de AtividadesComplementares
     * 
     * @generated
     */
    protected void validarForeignKeyFkLyAtiviAlunoAtiLyAluno(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

        if((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)){

            if(entidadeNova.getAluno() == null){
                return;
            }

            if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))){
                return;
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1")
            .append(" FROM LY_ALUNO")
            .append(" WHERE ")
            .append(" LY_ALUNO.ALUNO = :aluno ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_atividades_complementares.cadastro.")
                .append(operacao.toString().toLowerCase())
                .append(".nao.permitida.nao.existe.aluno.associado.a.atividadescomplementares").toString()));
            }
        }
    }

    protected void validarForeignKeyFkLyAtiviAtivicompLyPerio(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

        if((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)){

            if(entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null){
                return;
            }

            if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) && (entidadeNova.getAno().equals(entidadeVelha.getAno()))){
                return;
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1")
            .append(" FROM LY_PERIODO_LETIVO")
            .append(" WHERE ")
            .append(" LY_PERIODO_LETIVO.PERIODO = :periodo ")
            .append(" AND ")
            .append(" LY_PERIODO_LETIVO.ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_atividades_complementares.cadastro.")
                .append(operacao.toString().toLowerCase())
                .append(".nao.permitida.nao.existe.periodoletivo.associado.a.atividadescomplementares").toString()));
            }
        }
    }

    protected void validarForeignKeyFkLyAtiviAtividadeLyAtivi(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

        if((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)){

            if(entidadeNova.getAtividade() == null){
                return;
            }

            if(operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getAtividade().equals(entidadeVelha.getAtividade()))){
                return;
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1")
            .append(" FROM LY_ATIVIDADES")
            .append(" WHERE ")
            .append(" LY_ATIVIDADES.ATIVIDADE = :atividade ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("atividade", entidadeNova.getAtividade());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_atividades_complementares.cadastro.")
                .append(operacao.toString().toLowerCase())
                .append(".nao.permitida.nao.existe.atividades.associado.a.atividadescomplementares").toString()));
            }
        }
    }

    /**
     * Validação da foreign key de AtividadesComplementares
     * 
     * @generated
     */
    @Override
    protected void validarForeignKey(Ly_atividades_complementares entidadeVelha, Ly_atividades_complementares entidadeNova, OperacaoDAO operacao) {

	validarForeignKeyFkLyAtiviAlunoAtiLyAluno(entidadeVelha, entidadeNova, operacao);
	validarForeignKeyFkLyAtiviAtivicompLyPerio(entidadeVelha, entidadeNova, operacao);
	validarForeignKeyFkLyAtiviAtividadeLyAtivi(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Chamada pela factory de objetos DAO, este metodo executa a procedure que foi
     * informada na definicao da procedure para inclusao de registros da entidade
     * AtividadesComplementares
     * 
     * @generated
     */ 
    @Override
    protected String executePrI(Ly_atividades_complementares entidade) {

	if( !existeEP("a_APrI_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidade.getAtv_compl_alu() != null ? new BigDecimal(entidade.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidade.getAtividade());
	    stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	    stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	    stmt.setString(6, entidade.getAluno());
	    stmt.setBigDecimal(7, entidade.getCh());
	    stmt.setTimestamp(8, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null );
	    stmt.setString(10, entidade.getInstituicao());
	    stmt.setString(11, entidade.getObs());
	    stmt.setTimestamp(12, entidade.getData1() != null ? new java.sql.Timestamp(entidade.getData1().getTime()) : null );
	    stmt.setString(13, entidade.getDescricao_data1());
	    stmt.setTimestamp(14, entidade.getData2() != null ? new java.sql.Timestamp(entidade.getData2().getTime()) : null );
	    stmt.setString(15, entidade.getDescricao_data2());
	    stmt.setString(16, entidade.getSituacao());
	    stmt.setString(17, entidade.getAvaliacao());
	    stmt.setString(18, entidade.getGrupo());


	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(18, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    entidade.setAtv_compl_alu(stmt.getLong(2));
	    entidade.setAtividade(stmt.getString(3));
	    entidade.setAno(stmt.getShort(4));
	    entidade.setPeriodo(stmt.getByte(5));
	    entidade.setAluno(stmt.getString(6));
	    entidade.setCh(stmt.getBigDecimal(7));
	    entidade.setData_inicio( stmt.getTimestamp(8) );
	    entidade.setData_final( stmt.getTimestamp(9) );
	    entidade.setInstituicao(stmt.getString(10));
	    entidade.setObs(stmt.getString(11));
	    entidade.setData1( stmt.getTimestamp(12) );
	    entidade.setDescricao_data1(stmt.getString(13));
	    entidade.setData2( stmt.getTimestamp(14) );
	    entidade.setDescricao_data2(stmt.getString(15));
	    entidade.setSituacao(stmt.getString(16));
	    entidade.setAvaliacao(stmt.getString(17));
	    entidade.setGrupo(stmt.getString(18));


	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }

    /**
     * Chamada pela factory de objetos DAO, este metodo executa a procedure que foi
     * informada na definicao da procedure para inclusao de registros da entidade
     * AtividadesComplementares
     * 
     * @generated
     */ 
    @Override
    protected String executePoI(Ly_atividades_complementares entidade) {

	if( !existeEP("a_APoI_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidade.getAtv_compl_alu() != null ? new BigDecimal(entidade.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidade.getAtividade());
	    stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	    stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	    stmt.setString(6, entidade.getAluno());
	    stmt.setBigDecimal(7, entidade.getCh());
	    stmt.setTimestamp(8, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null );
	    stmt.setString(10, entidade.getInstituicao());
	    stmt.setString(11, entidade.getObs());
	    stmt.setTimestamp(12, entidade.getData1() != null ? new java.sql.Timestamp(entidade.getData1().getTime()) : null );
	    stmt.setString(13, entidade.getDescricao_data1());
	    stmt.setTimestamp(14, entidade.getData2() != null ? new java.sql.Timestamp(entidade.getData2().getTime()) : null );
	    stmt.setString(15, entidade.getDescricao_data2());
	    stmt.setString(16, entidade.getSituacao());
	    stmt.setString(17, entidade.getAvaliacao());
	    stmt.setString(18, entidade.getGrupo());


	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }

    /**
     * Chamada pela factory de objetos DAO, este metodo executa a procedure que foi
     * informada na definicao da procedure para a alteracao de AtividadesComplementares
     * 
     * @generated
     */ 
    @Override
    protected String executePrU(Ly_atividades_complementares entidadeNova, Ly_atividades_complementares entidadeVelha) {

	if( !existeEP("a_APrU_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidadeVelha.getAtv_compl_alu() != null ? new BigDecimal(entidadeVelha.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidadeVelha.getAtividade());
	    stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
	    stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
	    stmt.setString(6, entidadeVelha.getAluno());
	    stmt.setBigDecimal(7, entidadeVelha.getCh());
	    stmt.setTimestamp(8, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null );
	    stmt.setString(10, entidadeVelha.getInstituicao());
	    stmt.setString(11, entidadeVelha.getObs());
	    stmt.setTimestamp(12, entidadeVelha.getData1() != null ? new java.sql.Timestamp(entidadeVelha.getData1().getTime()) : null );
	    stmt.setString(13, entidadeVelha.getDescricao_data1());
	    stmt.setTimestamp(14, entidadeVelha.getData2() != null ? new java.sql.Timestamp(entidadeVelha.getData2().getTime()) : null );
	    stmt.setString(15, entidadeVelha.getDescricao_data2());
	    stmt.setString(16, entidadeVelha.getSituacao());
	    stmt.setString(17, entidadeVelha.getAvaliacao());
	    stmt.setString(18, entidadeVelha.getGrupo());
	    stmt.setBigDecimal(19, entidadeNova.getAtv_compl_alu() != null ? new BigDecimal(entidadeNova.getAtv_compl_alu()) : null);
	    stmt.setString(20, entidadeNova.getAtividade());
	    stmt.setBigDecimal(21, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
	    stmt.setBigDecimal(22, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
	    stmt.setString(23, entidadeNova.getAluno());
	    stmt.setBigDecimal(24, entidadeNova.getCh());
	    stmt.setTimestamp(25, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(26, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null );
	    stmt.setString(27, entidadeNova.getInstituicao());
	    stmt.setString(28, entidadeNova.getObs());
	    stmt.setTimestamp(29, entidadeNova.getData1() != null ? new java.sql.Timestamp(entidadeNova.getData1().getTime()) : null );
	    stmt.setString(30, entidadeNova.getDescricao_data1());
	    stmt.setTimestamp(31, entidadeNova.getData2() != null ? new java.sql.Timestamp(entidadeNova.getData2().getTime()) : null );
	    stmt.setString(32, entidadeNova.getDescricao_data2());
	    stmt.setString(33, entidadeNova.getSituacao());
	    stmt.setString(34, entidadeNova.getAvaliacao());
	    stmt.setString(35, entidadeNova.getGrupo());


	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(31, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(35, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    entidadeNova.setAtv_compl_alu(stmt.getLong(19));
	    entidadeNova.setAtividade(stmt.getString(20));
	    entidadeNova.setAno(stmt.getShort(21));
	    entidadeNova.setPeriodo(stmt.getByte(22));
	    entidadeNova.setAluno(stmt.getString(23));
	    entidadeNova.setCh(stmt.getBigDecimal(24));
	    entidadeNova.setData_inicio( stmt.getTimestamp(25) );
	    entidadeNova.setData_final( stmt.getTimestamp(26) );
	    entidadeNova.setInstituicao(stmt.getString(27));
	    entidadeNova.setObs(stmt.getString(28));
	    entidadeNova.setData1( stmt.getTimestamp(29) );
	    entidadeNova.setDescricao_data1(stmt.getString(30));
	    entidadeNova.setData2( stmt.getTimestamp(31) );
	    entidadeNova.setDescricao_data2(stmt.getString(32));
	    entidadeNova.setSituacao(stmt.getString(33));
	    entidadeNova.setAvaliacao(stmt.getString(34));
	    entidadeNova.setGrupo(stmt.getString(35));


	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }

    /**
     * Chamada pela factory de objetos DAO, este método executa a procedure que foi
     * informada na definição da procedure para alterar registros da entidade
     * AtividadesComplementares
     * 
     * @generated
     */
    @Override
    protected String executePoU(Ly_atividades_complementares entidadeNova, Ly_atividades_complementares entidadeVelha) {

	if( !existeEP("a_APoU_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidadeVelha.getAtv_compl_alu() != null ? new BigDecimal(entidadeVelha.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidadeVelha.getAtividade());
	    stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
	    stmt.setBigDecimal(5, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
	    stmt.setString(6, entidadeVelha.getAluno());
	    stmt.setBigDecimal(7, entidadeVelha.getCh());
	    stmt.setTimestamp(8, entidadeVelha.getData_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null );
	    stmt.setString(10, entidadeVelha.getInstituicao());
	    stmt.setString(11, entidadeVelha.getObs());
	    stmt.setTimestamp(12, entidadeVelha.getData1() != null ? new java.sql.Timestamp(entidadeVelha.getData1().getTime()) : null );
	    stmt.setString(13, entidadeVelha.getDescricao_data1());
	    stmt.setTimestamp(14, entidadeVelha.getData2() != null ? new java.sql.Timestamp(entidadeVelha.getData2().getTime()) : null );
	    stmt.setString(15, entidadeVelha.getDescricao_data2());
	    stmt.setString(16, entidadeVelha.getSituacao());
	    stmt.setString(17, entidadeVelha.getAvaliacao());
	    stmt.setString(18, entidadeVelha.getGrupo());
	    stmt.setBigDecimal(19, entidadeNova.getAtv_compl_alu() != null ? new BigDecimal(entidadeNova.getAtv_compl_alu()) : null);
	    stmt.setString(20, entidadeNova.getAtividade());
	    stmt.setBigDecimal(21, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
	    stmt.setBigDecimal(22, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
	    stmt.setString(23, entidadeNova.getAluno());
	    stmt.setBigDecimal(24, entidadeNova.getCh());
	    stmt.setTimestamp(25, entidadeNova.getData_inicio() != null ? new java.sql.Timestamp(entidadeNova.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(26, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null );
	    stmt.setString(27, entidadeNova.getInstituicao());
	    stmt.setString(28, entidadeNova.getObs());
	    stmt.setTimestamp(29, entidadeNova.getData1() != null ? new java.sql.Timestamp(entidadeNova.getData1().getTime()) : null );
	    stmt.setString(30, entidadeNova.getDescricao_data1());
	    stmt.setTimestamp(31, entidadeNova.getData2() != null ? new java.sql.Timestamp(entidadeNova.getData2().getTime()) : null );
	    stmt.setString(32, entidadeNova.getDescricao_data2());
	    stmt.setString(33, entidadeNova.getSituacao());
	    stmt.setString(34, entidadeNova.getAvaliacao());
	    stmt.setString(35, entidadeNova.getGrupo());

	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }

    /**
     * Chamada pela factory de objetos DAO, este método executa a procedure que foi
     * informada na definição da procedure para deletar registros de AtividadesComplementares
     * 
     * @generated
     */
    @Override
    protected String executePrD(Ly_atividades_complementares entidade) {

	if( !existeEP("a_APrD_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidade.getAtv_compl_alu() != null ? new BigDecimal(entidade.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidade.getAtividade());
	    stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	    stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	    stmt.setString(6, entidade.getAluno());
	    stmt.setBigDecimal(7, entidade.getCh());
	    stmt.setTimestamp(8, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null );
	    stmt.setString(10, entidade.getInstituicao());
	    stmt.setString(11, entidade.getObs());
	    stmt.setTimestamp(12, entidade.getData1() != null ? new java.sql.Timestamp(entidade.getData1().getTime()) : null );
	    stmt.setString(13, entidade.getDescricao_data1());
	    stmt.setTimestamp(14, entidade.getData2() != null ? new java.sql.Timestamp(entidade.getData2().getTime()) : null );
	    stmt.setString(15, entidade.getDescricao_data2());
	    stmt.setString(16, entidade.getSituacao());
	    stmt.setString(17, entidade.getAvaliacao());
	    stmt.setString(18, entidade.getGrupo());


	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(18, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    entidade.setAtv_compl_alu(stmt.getLong(2));
	    entidade.setAtividade(stmt.getString(3));
	    entidade.setAno(stmt.getShort(4));
	    entidade.setPeriodo(stmt.getByte(5));
	    entidade.setAluno(stmt.getString(6));
	    entidade.setCh(stmt.getBigDecimal(7));
	    entidade.setData_inicio( stmt.getTimestamp(8) );
	    entidade.setData_final( stmt.getTimestamp(9) );
	    entidade.setInstituicao(stmt.getString(10));
	    entidade.setObs(stmt.getString(11));
	    entidade.setData1( stmt.getTimestamp(12) );
	    entidade.setDescricao_data1(stmt.getString(13));
	    entidade.setData2( stmt.getTimestamp(14) );
	    entidade.setDescricao_data2(stmt.getString(15));
	    entidade.setSituacao(stmt.getString(16));
	    entidade.setAvaliacao(stmt.getString(17));
	    entidade.setGrupo(stmt.getString(18));


	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }

    /**
     * Chamada pela factory de objetos DAO, este método executa a procedure que foi
     * informada na definicao da procedure para deleção de registros da entidade
     * AtividadesComplementares
     * 
     * @generated
     */ 
    @Override
    protected String executePoD(Ly_atividades_complementares entidade) {

	if( !existeEP("a_APoD_LY_ATIVIDADES_COMPLEMENTARES") ) {
	    return null;
	}

	Connection conn = getRepositorio().getConnection();
	String erro = "";
	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ATIVIDADES_COMPLEMENTARES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	    stmt.setString(1, null);
	    
	    stmt.setBigDecimal(2, entidade.getAtv_compl_alu() != null ? new BigDecimal(entidade.getAtv_compl_alu()) : null);
	    stmt.setString(3, entidade.getAtividade());
	    stmt.setBigDecimal(4, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
	    stmt.setBigDecimal(5, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
	    stmt.setString(6, entidade.getAluno());
	    stmt.setBigDecimal(7, entidade.getCh());
	    stmt.setTimestamp(8, entidade.getData_inicio() != null ? new java.sql.Timestamp(entidade.getData_inicio().getTime()) : null );
	    stmt.setTimestamp(9, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null );
	    stmt.setString(10, entidade.getInstituicao());
	    stmt.setString(11, entidade.getObs());
	    stmt.setTimestamp(12, entidade.getData1() != null ? new java.sql.Timestamp(entidade.getData1().getTime()) : null );
	    stmt.setString(13, entidade.getDescricao_data1());
	    stmt.setTimestamp(14, entidade.getData2() != null ? new java.sql.Timestamp(entidade.getData2().getTime()) : null );
	    stmt.setString(15, entidade.getDescricao_data2());
	    stmt.setString(16, entidade.getSituacao());
	    stmt.setString(17, entidade.getAvaliacao());
	    stmt.setString(18, entidade.getGrupo());

	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    return erro;
	} catch (SQLException e) {
            if(e.getErrorCode() > 50000){
                throw new TechneApplicationException(e.getMessage());
            }else{
                throw new TechneApplicationException(e.getMessage());
            }
	}
    }
}
